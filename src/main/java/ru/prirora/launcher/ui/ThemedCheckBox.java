package ru.prirora.launcher.ui;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JCheckBox;

import ru.prirora.launcher.common.CommonDecoder;
import ru.prirora.launcher.text.CharDecoder;
import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.ui.image.style.Style;
import ru.prirora.launcher.model.Lookup;
import ru.prirora.launcher.model.ResettableValue;
import ru.prirora.launcher.ui.widget.plaf.ThemedCheckBoxUI;

import decoder.shifted.BlockDecoder;
import decoder.shifted.basic.StepDecoder;

public class ThemedCheckBox extends JCheckBox {
    protected Lookup<Style>                 stateStyles;
    protected Lookup<ResettableValue<Color>> colorStates;

    public static ThemedCheckBox create(BufferedIcon defaultIcon, String name){
       final ThemedCheckBox checkBox = new ThemedCheckBox(name);
       checkBox.getStateStyles().get(CommonDecoder.decode(BlockDecoder.decode(StepDecoder.decode(CharDecoder.decode("")))))
            .setIcon(defaultIcon);
       return checkBox;
    }

    @Override
    public ThemedCheckBoxUI getUI(){
       return (ThemedCheckBoxUI)super.getUI();
    }

    @Override
    protected void init(String name, Icon defaultIcon){
       super.init(name, defaultIcon);

       this.stateStyles = ThemedButton.defaultStateStyles();
       this.colorStates = ThemedButton.defaultColorStates();
    }

    public Lookup<Style> getStateStyles(){
       return stateStyles;
    }

    @Override
    public void updateUI(){
       setUI(new ThemedCheckBoxUI());
    }

    public ThemedCheckBox(String text){
       super(text);
    }

    public Lookup<ResettableValue<Color>> getColorStates(){
       return colorStates;
    }

    public ThemedCheckBox(){
       super();
    }

    public ThemedCheckBox(String text, boolean selected){
       super(text, selected);
    }

}

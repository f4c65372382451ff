package ru.prirora.launcher.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;

import ru.prirora.launcher.strings.SeedDecoder;
import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.ui.image.observer.IconObserver;
import ru.prirora.launcher.ui.image.style.GridStyle;
import ru.prirora.launcher.ui.image.style.Style;
import ru.prirora.launcher.ui.image.style.StyleFactory;
import ru.prirora.launcher.ui.text.codec.TextKeyDecoder;
import ru.prirora.launcher.model.Lookup;
import ru.prirora.launcher.model.LookupMap;
import ru.prirora.launcher.model.ResettableValue;
import ru.prirora.launcher.ui.widget.plaf.ThemedButtonUI;

import decoder.MaskDecoder;
import decoder.basic.nested.OffsetDecoder;
import decoder.layered.LayerDecoder;
import decoder.layered.nested.PairDecoder;
import decoder.shifted.nested.SaltDecoder;
import decoder.shifted.swap.SwapDecoder;

public class ThemedButton extends JButton {
    protected Lookup<ResettableValue<Color>> colorStates;
    protected Lookup<Style> stateStyles;

    public static ThemedButton create(String name, BufferedIcon defaultIcon, Dimension size, ActionListener listener){
       final ThemedButton button = new ThemedButton(name);
       button.getStateStyles().get(SwapDecoder.decode(SaltDecoder.decode(MaskDecoder.decode(SeedDecoder.decode("")))))
            .setIcon(defaultIcon).setObserver(new IconObserver().watch(button));
       if(size != null){
          button.setSize(size);
          button.setPreferredSize(size);
       }
       button.addActionListener(listener);
       return button;
    }

    public static ThemedButton create(BufferedIcon defaultIcon, Dimension size, ActionListener listener){
        return create(null, defaultIcon, size, listener);
    }

    public Lookup<ResettableValue<Color>> getColorStates(){
       return colorStates;
    }

    public static ThemedButton create(String name, BufferedIcon defaultIcon, Dimension size){
       return create(name, defaultIcon, size, null);
    }

    public static ThemedButton create(BufferedIcon defaultIcon, Dimension size){
       return create(defaultIcon, size, null);
    }

    @Override
    public ThemedButtonUI getUI(){
       return (ThemedButtonUI)super.getUI();
    }

    protected static Lookup<ResettableValue<Color>> defaultColorStates(){
       final Lookup<ResettableValue<Color>> colorStates = new LookupMap<>();
       colorStates.put(SwapDecoder.decode(SaltDecoder.decode(LayerDecoder.decode(PairDecoder.decodeReversed("")))),
            ResettableValue.createWith(Color.BLACK));
       colorStates.put(TextKeyDecoder.decode(OffsetDecoder.decode(MaskDecoder.decode(SeedDecoder.decode("")))),
            ResettableValue.createEmpty());
       colorStates.put(SwapDecoder.decode(SaltDecoder.decode(LayerDecoder.decode(PairDecoder.decodeReversed("")))),
            ResettableValue.createEmpty());
       colorStates.put(TextKeyDecoder.decode(OffsetDecoder.decode(MaskDecoder.decode(SeedDecoder.decode("")))),
            ResettableValue.createEmpty());
       return colorStates;
    }
    protected static Lookup<Style> defaultStateStyles(){
       final Lookup<Style> stateStyles = new LookupMap<>();
       final String compositeKey = OffsetDecoder.decode(LayerDecoder.decode(PairDecoder.decodeReversed("")));
       stateStyles.put(SwapDecoder.decode(SaltDecoder.decode(MaskDecoder.decode(SeedDecoder.decode("")))), StyleFactory.create());
       stateStyles.put(TextKeyDecoder.decode(OffsetDecoder.decode(LayerDecoder.decode(PairDecoder.decodeReversed("")))), StyleFactory.create());
       stateStyles.put(SwapDecoder.decode(SaltDecoder.decode(MaskDecoder.decode(SeedDecoder.decode("")))), StyleFactory.create());
       stateStyles.put(TextKeyDecoder.decode(OffsetDecoder.decode(LayerDecoder.decode(PairDecoder.decodeReversed("")))), StyleFactory.create());
       stateStyles.put(SwapDecoder.decode(compositeKey), new GridStyle(4,1,
            stateStyles.get(TextKeyDecoder.decode(SaltDecoder.decode(MaskDecoder.decode(SeedDecoder.decode(""))))),
            stateStyles.get(SwapDecoder.decode(OffsetDecoder.decode(LayerDecoder.decode(PairDecoder.decodeReversed(""))))),
            stateStyles.get(TextKeyDecoder.decode(SaltDecoder.decode(MaskDecoder.decode(SeedDecoder.decode(""))))),
            stateStyles.get(SwapDecoder.decode(OffsetDecoder.decode(LayerDecoder.decode(PairDecoder.decodeReversed("")))))
       ));

       stateStyles.put(TextKeyDecoder.decode(SaltDecoder.decode(MaskDecoder.decode(SeedDecoder.decode("")))), StyleFactory.create());
       stateStyles.put(SwapDecoder.decode(OffsetDecoder.decode(LayerDecoder.decode(PairDecoder.decodeReversed("")))), StyleFactory.create());
       stateStyles.put(TextKeyDecoder.decode(SaltDecoder.decode(MaskDecoder.decode(SeedDecoder.decode("")))), StyleFactory.create());
       stateStyles.put(SwapDecoder.decode(OffsetDecoder.decode(LayerDecoder.decode(PairDecoder.decodeReversed("")))), StyleFactory.create());
       stateStyles.put(TextKeyDecoder.decode(SaltDecoder.decode(MaskDecoder.decode(SeedDecoder.decode("")))), new GridStyle(4,1,
            stateStyles.get(SwapDecoder.decode(OffsetDecoder.decode(LayerDecoder.decode(PairDecoder.decodeReversed(""))))),
            stateStyles.get(TextKeyDecoder.decode(SaltDecoder.decode(MaskDecoder.decode(SeedDecoder.decode(""))))),
            stateStyles.get(SwapDecoder.decode(OffsetDecoder.decode(LayerDecoder.decode(PairDecoder.decodeReversed(""))))),
            stateStyles.get(TextKeyDecoder.decode(SaltDecoder.decode(MaskDecoder.decode(SeedDecoder.decode("")))))
       ));

       stateStyles.put(SwapDecoder.decode(OffsetDecoder.decode(LayerDecoder.decode(PairDecoder.decodeReversed("")))), StyleFactory.create());
       stateStyles.put(TextKeyDecoder.decode(SaltDecoder.decode(MaskDecoder.decode(SeedDecoder.decode("")))), StyleFactory.create());
       stateStyles.put(SwapDecoder.decode(OffsetDecoder.decode(LayerDecoder.decode(PairDecoder.decodeReversed("")))), StyleFactory.create());
       stateStyles.put(TextKeyDecoder.decode(SaltDecoder.decode(MaskDecoder.decode(SeedDecoder.decode("")))), StyleFactory.create());
       stateStyles.put(SwapDecoder.decode(OffsetDecoder.decode(LayerDecoder.decode(PairDecoder.decodeReversed("")))), new GridStyle(4,1,
                stateStyles.get(TextKeyDecoder.decode(SaltDecoder.decode(MaskDecoder.decode(SeedDecoder.decode(""))))),
                stateStyles.get(SwapDecoder.decode(OffsetDecoder.decode(LayerDecoder.decode(PairDecoder.decodeReversed(""))))),
                stateStyles.get(TextKeyDecoder.decode(SaltDecoder.decode(MaskDecoder.decode(SeedDecoder.decode(""))))),
                stateStyles.get(SwapDecoder.decode(OffsetDecoder.decode(LayerDecoder.decode(PairDecoder.decodeReversed("")))))
       ));

       stateStyles.put(TextKeyDecoder.decode(SaltDecoder.decode(MaskDecoder.decode(SeedDecoder.decode("")))), new GridStyle(1, 2,
                stateStyles.get(SwapDecoder.decode(OffsetDecoder.decode(LayerDecoder.decode(PairDecoder.decodeReversed(""))))),
                stateStyles.get(TextKeyDecoder.decode(SaltDecoder.decode(MaskDecoder.decode(SeedDecoder.decode("")))))
       ));

       return stateStyles;
    }

    @Override
    protected void init(String name, Icon defaultIcon){
       super.init(name, defaultIcon);

       this.stateStyles = defaultStateStyles();
       this.colorStates = defaultColorStates();
    }

    public ThemedButton(){
       super();
    }

    public Lookup<Style> getStateStyles(){
       return stateStyles;
    }

    @Override
    public void updateUI(){
       setUI(new ThemedButtonUI());
    }

    public ThemedButton(String name){
       super(name);
    }

}

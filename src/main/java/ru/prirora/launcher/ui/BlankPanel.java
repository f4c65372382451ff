package ru.prirora.launcher.ui;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class BlankPanel extends JComponent {

    public BlankPanel(){
       super();
       updateUI();
       this.setOpaque(false);
    }

    @Override
    public void updateUI(){
       setUI(new ComponentUI(){});
    }

    public static BlankPanel ofSize(Dimension dimension){
       final BlankPanel panel = new BlankPanel();
       panel.setPreferredSize(dimension);
       return panel;
    }
}

package ru.prirora.launcher.settings.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.ui.ThemedButton;
import ru.prirora.launcher.ui.action.WindowActions;
import ru.prirora.launcher.ui.panel.LabelButtonPanel;

class BaseDialog extends JPanel {
   private final TitlePanel panel = new TitlePanel();
   private final JPanel container = new JPanel(new BorderLayout());

   BaseDialog(String title) {
      super(new BorderLayout());
      this.setBackground(new Color(238, 238, 238));
      this.setBorder(new EmptyBorder(DpiScale.scale(new Insets(5, 5, 5, 5))));
      this.panel.getTitleLabel().setText(title);
      this.container.setOpaque(false);
      this.add(this.panel, BorderLayout.NORTH);
      this.add(this.container, BorderLayout.CENTER);
   }

   TitlePanel getPanel() {
      return this.panel;
   }

   JPanel getContainer() {
      return this.container;
   }

   ThemedButton createButton(String text) {
      ThemedButton button = this.createExtraButton(text);
      button.setPreferredSize(DpiScale.scale(new Dimension(150, 40)));
      return button;
   }

   ThemedButton createExtraButton(String text) {
      return new ThemedButton(text);
   }

   static class TitlePanel extends LabelButtonPanel {
      void init() {
         ThemedButton closeButton = new ThemedButton();
         closeButton.setPreferredSize(DpiScale.scale(new Dimension(30, 30)));
         closeButton.addActionListener(WindowActions.CLOSE_ACTION);
         this.getButtonBar().addButton(closeButton);
      }
   }
}

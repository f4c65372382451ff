package ru.prirora.launcher.settings.dialog;

import java.awt.BorderLayout;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.model2.LaunchItem;
import ru.prirora.launcher.ui.ContentDialog;
import ru.prirora.launcher.ui.ThemedButton;
import ru.prirora.launcher.ui.panel.ButtonBar;

public class EntrySelectDialog extends BaseDialog {
   final ListPanel listPanel;
   private final LaunchItem item;

   public EntrySelectDialog(LaunchItem item) {
      super(item.getMetadata().getTitle());
      this.item = item;
      this.getPanel().init();
      this.listPanel = new ListPanel(item);
      ThemedButton applyButton = this.createButton(null);
      applyButton.addActionListener(new ApplyAction(this));
      ThemedButton sendButton = this.createButton(null);
      sendButton.addActionListener(new SendAction(this));
      this.getContainer().add(this.listPanel, BorderLayout.CENTER);
      this.getContainer().add(new ButtonBar().addButton(applyButton).addButton(sendButton), BorderLayout.SOUTH);
   }

   public static void open(LaunchItem item) {
      ContentDialog.showOrDispose(null, ContentDialog.createDialog(Launcher.getInstance().getFrame(), new EntrySelectDialog(item), true));
   }

   LaunchItem getItem() {
      return this.item;
   }
}

/*
 * Handles the paged dialog's next button. While no transition is running it slides to the card
 * after getPrevious. On the last card it saves the settings and closes the window.
 */
package ru.prirora.launcher.settings.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ru.prirora.launcher.ui.CardSwitchPanel;
import ru.prirora.launcher.gui.widgets.Transition;
import ru.prirora.launcher.ui.action.WindowActions;

class NavigationListener implements ActionListener {
   final SettingsDialog settingsDialog;
   final CardSwitchPanel cardPanel;

   @Override
   public void actionPerformed(ActionEvent event) {
      // Clicks made while a slide is still running are ignored, so rapid clicks cannot skip pages.
      if (this.cardPanel.isIdle()) {
         // With three cards, index 2 is the last one, so a click there saves instead of sliding.
         if (this.cardPanel.getPrevious() < this.cardPanel.getChildCount() - 1) {
            this.cardPanel.switchTo(this.cardPanel.getPrevious() + 1, Transition.SLIDE, 150L);
         } else {
            this.settingsDialog.save();
            WindowActions.CLOSE_ACTION.actionPerformed(event);
         }
      }
   }

   NavigationListener(SettingsDialog settingsDialog, CardSwitchPanel cardPanel) {
      this.settingsDialog = settingsDialog;
      this.cardPanel = cardPanel;
   }
}

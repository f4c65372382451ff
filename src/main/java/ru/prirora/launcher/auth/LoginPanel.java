/*
 * A login form that lays out the login and password fields, a button set inside the password
 * field, a login button, a remember checkbox and a register button at fixed positions scaled by
 * DpiScale. The constructor builds the layout first and only then fills in the supplied login,
 * password and remember values, because the fields exist only after buildLayout runs. A submit
 * starts from the login button or from Enter in either field. It reads both fields, stops if
 * either is empty, stores the remember choice in the launcher settings, and runs an action chain
 * for a new UserProfile bound to an InfoPanel shown in a dialog.
 */
package ru.prirora.launcher.auth;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.constants.ConstantsHolder;
import ru.prirora.launcher.callback.ActionChain;
import ru.prirora.launcher.config.UserProfile;
import ru.prirora.launcher.io.FileUtils;
import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.model2.ModuleRef;
import ru.prirora.launcher.steps.actions.ActionRunner;
import ru.prirora.launcher.ui.widget.ButtonLayout;
import ru.prirora.launcher.ui.ContentDialog;
import ru.prirora.launcher.ui.ThemedButton;
import ru.prirora.launcher.ui.ThemedCheckBox;
import ru.prirora.launcher.ui.action.CommandAction;
import ru.prirora.launcher.ui.font.FontLoader;
import ru.prirora.launcher.ui.font.FontSettings;
import ru.prirora.launcher.ui.font.SharedComponents;
import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.ui.image.modifier.IconStyle;
import ru.prirora.launcher.ui.image.modifier.ImageCodec;
import ru.prirora.launcher.ui.image.modifier.PaddingStyle;
import ru.prirora.launcher.ui.image.style.StateStyle;
import ru.prirora.launcher.ui.screen.base.FormPanel;
import ru.prirora.launcher.ui.panel2.InfoPanel;
import ru.prirora.launcher.util.ParamEncoder;

import app.lang.decode.Decoder;
import app.keys.Keys;
import app.strings.Strings;
import app.strings.codec.StringCodec;
import app.strings.codec.TextCodec;

public class LoginPanel extends FormPanel {

    private LoginField loginField;
    private LoginField passwordField;
    private ThemedCheckBox rememberBox;

    protected void buildLayout(JPanel panel) {
        // With no layout manager, every child needs an explicit location and size, which is why
        // each component below calls setLocation and setSize.
        panel.setLayout(null);

        setPreferredSize(DpiScale.scale(new Dimension(550, 450)));

        // Reference area that all child positions are offset from; it sits at the origin, so
        // positions equal the scaled offsets added to it.
        Rectangle bounds = DpiScale.scale(new Rectangle(0, 0, 454, 338));
        Dimension fieldSize = DpiScale.scale(new Dimension(298, 56));
        Insets padding = DpiScale.scale(new Insets(0, 22, 0, 22));

        loginField = new LoginField(this, ParamEncoder.encode(TextCodec.decodeText(ImageCodec.decode(Decoder.decode(FileUtils.unscrambleC(""))))), 16, false);

        loginField.getIconLabel().setIcon(BufferedIcon.fromPath(StringCodec.decodeString(Strings.unpack(Keys.lookup(ModuleRef.unscrambleB(""))))))
            .apply(new IconStyle().withSize(DpiScale.scale(new Dimension(280, 56))))
            .apply(new PaddingStyle().withInsets(DpiScale.scale(new Insets(0, 30, 0, 30))).attachTo(loginField));

        // Keeps 22 px of space on the left and right inside the field, scaled for the current DPI.
        loginField.setBorder(new EmptyBorder(padding));
        loginField.setLocation(bounds.x + DpiScale.scaleValue(53), bounds.y + DpiScale.scaleValue(62));
        loginField.setSize(fieldSize);

        panel.add(loginField);

        passwordField = new LoginField(this, ParamEncoder.encode(TextCodec.decodeText(ImageCodec.decode(Decoder.decode(FileUtils.unscrambleC(""))))), 16, true);
        passwordField.setLocation(bounds.x + DpiScale.scaleValue(53), bounds.y + DpiScale.scaleValue(124));

        passwordField.getIconLabel().setIcon(BufferedIcon.fromPath(StringCodec.decodeString(Strings.unpack(Keys.lookup(ModuleRef.unscrambleB(""))))))
            .apply(new IconStyle().withSize(DpiScale.scale(new Dimension(280, 56))))
            .apply(new PaddingStyle().withInsets(DpiScale.scale(new Insets(0, 30, 0, 30))).attachTo(passwordField));

        passwordField.setSize(fieldSize);
        passwordField.setBorder(new EmptyBorder(padding));

        // This button is placed inside the password field rather than on the panel, so its
        // coordinates are relative to that field.
        ThemedButton forgotButton = new ThemedButton(ParamEncoder.encode(TextCodec.decodeText(ImageCodec.decode(Decoder.decode(FileUtils.unscrambleC(""))))));
        forgotButton.getColorStates().get(StringCodec.decodeString(Strings.unpack(Keys.lookup(ModuleRef.unscrambleB("")))))
            .setValue(new Color(-2239803));
        forgotButton.getColorStates().get(TextCodec.decodeText(ImageCodec.decode(Decoder.decode(FileUtils.unscrambleC("")))))
            .setValue(new Color(-557537));

        forgotButton.setBorder(new EmptyBorder(DpiScale.scale(new Insets(6, 4, 4, 4))));
        // The font must be set before the size is taken from the UI's preferred size, otherwise
        // the width would not match the rendered text.
        forgotButton.setFont(DpiScale.deriveScaledFont(FontLoader.DEFAULT_FONT, FontSettings.FONT_STYLE, SharedComponents.BUTTON_SIZE));
        forgotButton.setSize(forgotButton.getUI().getPreferredSize(forgotButton));
        // Right-aligns the button inside the password field, so the field's size must already be
        // set. At scale 1, with a field width of 298, padding.right of 22 and a button width of
        // 60, x is 298 - (5 + 60 + 22) = 211, and y is 0 + 12.
        forgotButton.setLocation(passwordField.getWidth() - (DpiScale.scaleValue(5) + forgotButton.getWidth() + padding.right),
                padding.top + DpiScale.scaleValue(12));

        forgotButton.addActionListener(
             new CommandAction(
                  Launcher.getInstance().getLinks().resolve(
                     StringCodec.decodeString(Strings.unpack(Keys.lookup(ModuleRef.unscrambleB("")))),
                     ConstantsHolder.LOGIN_COMMAND, null)
             )
        );

       // leave room on the right of the password input for the button placed inside it
       passwordField.setPadding(new Insets(0, 0, 0, forgotButton.getWidth() + DpiScale.scaleValue(8)));
       // Index 0 puts the button at the top of the field's Swing z-order, so it is painted over
       // the input instead of under it.
       passwordField.add(forgotButton, 0);
       panel.add(passwordField);

       // Login button to the right of both fields, at 338 and 81 scaled from the reference area;
       // it starts the same submit path as the Enter key.
       ThemedButton loginButton = ThemedButton.create(BufferedIcon.fromPath(TextCodec.decodeText(ImageCodec.decode(Decoder.decode(FileUtils.unscrambleC(""))))), DpiScale.scale(new Dimension(84, 80)));
       loginButton.setLocation(new Point(bounds.x + DpiScale.scaleValue(338), bounds.y + DpiScale.scaleValue(81)));

       loginButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                submit();
            }
       });

       panel.add(loginButton);

       rememberBox = ThemedCheckBox.create(BufferedIcon.fromPath(StringCodec.decodeString(Strings.unpack(Keys.lookup(ModuleRef.unscrambleB(""))))), ParamEncoder.encode(TextCodec.decodeText(ImageCodec.decode(Decoder.decode(FileUtils.unscrambleC(""))))));

       rememberBox.setFont(DpiScale.deriveScaledFont(FontLoader.DEFAULT_FONT, FontSettings.FONT_STYLE, SharedComponents.CHECKBOX_SIZE));

       ((StateStyle)rememberBox.getStateStyles().get(StringCodec.decodeString(Strings.unpack(Keys.lookup(ModuleRef.unscrambleB(""))))))
                .apply(new IconStyle().withSize(DpiScale.scale(new Dimension(24, 24))));

       rememberBox.setSize(rememberBox.getPreferredSize());
       // Centres the checkbox horizontally in the 454-wide area. At scale 1 with a width of 100, x
       // is (454 - 100) / 2 = 177.
       rememberBox.setLocation(new Point(bounds.x + (bounds.width - rememberBox.getWidth()) / 2, bounds.y + DpiScale.scaleValue(208)));

       panel.add(rememberBox);

       ThemedButton registerButton = new ThemedButton(ParamEncoder.encode(TextCodec.decodeText(ImageCodec.decode(Decoder.decode(FileUtils.unscrambleC(""))))));
       registerButton.setPreferredSize(DpiScale.scale(new Dimension(238, 65)));
       registerButton.setSize(registerButton.getPreferredSize());
       // Centred in the same way: at scale 1, (454 - 238) / 2 = 108.
       registerButton.setLocation(new Point(bounds.x + (bounds.width - registerButton.getWidth()) / 2, bounds.y + DpiScale.scaleValue(260)));

       registerButton.setFont(DpiScale.deriveScaledFont(FontLoader.DEFAULT_FONT, FontSettings.FONT_STYLE, SharedComponents.TITLE_SIZE));
       registerButton.setIconTextGap(DpiScale.scaleValue(14));

       ((StateStyle)registerButton.getStateStyles().get(StringCodec.decodeString(Strings.unpack(Keys.lookup(ModuleRef.unscrambleB(""))))))
             .withIcon(BufferedIcon.fromPath(TextCodec.decodeText(ImageCodec.decode(Decoder.decode(FileUtils.unscrambleC(""))))))
             .apply(new IconStyle()
                           .forComponent(registerButton)
                           .withAlignment(ButtonLayout.ICON_LEFT));

       ((StateStyle)registerButton.getStateStyles().get(StringCodec.decodeString(Strings.unpack(Keys.lookup(ModuleRef.unscrambleB(""))))))
             .withIcon(BufferedIcon.fromPath(TextCodec.decodeText(ImageCodec.decode(Decoder.decode(FileUtils.unscrambleC(""))))))
             .apply(new IconStyle()
                       .withSize(DpiScale.scale(new Dimension(32, 32)))
                       .withAlignment(ButtonLayout.ICON_LEFT));

       registerButton.addActionListener(
            new CommandAction(
                 Launcher.getInstance().getLinks().resolve(
                    StringCodec.decodeString(Strings.unpack(Keys.lookup(ModuleRef.unscrambleB("")))),
                    ConstantsHolder.LOGIN_COMMAND, null
                )
            )
       );

      panel.add(registerButton);
  }

  /**
   * Starts with empty fields and the remember box cleared.
   */
  public LoginPanel() {
      this("", "", false);
  }

  public LoginPanel(String login, String password, boolean remember) {
      // Form title passed to FormPanel; it is shown because the header is made visible next.
      super(ParamEncoder.encode(StringCodec.decodeString(Strings.unpack(Keys.lookup(FileUtils.unscrambleC(""))))));

      setHeaderVisible(true);
      setPreferredSize(DpiScale.scale(new Dimension(550, 450)));
      setBorder(new EmptyBorder(DpiScale.scale(new Insets(56, 48, 0, 48))));
      getBuilder().inFooter().build();

      // Creates the fields, so the setText and setSelected calls below must stay after this line.
      buildLayout(createContentPanel());

      loginField.getInput().setText(login);
      passwordField.getInput().setText(password);
      rememberBox.setSelected(remember);

  }

  /**
   * Shared entry point for the login button and the Enter key listeners in both fields.
   */
  final void submit() {

      String login = loginField.getValue();
      String password = passwordField.getValue();

      // Returns without a message when either field is empty; the red placeholders set by getValue
      // are the only visible reaction.
      if (login.isEmpty() || password.isEmpty())  return;

      // Moves keyboard focus to this panel and away from the inputs before the dialog opens.
      grabFocus();

      // The remember choice is stored before the action chain runs, so it is saved whatever the
      // chain later does.
      Launcher.getInstance().getSettings().setRememberLogin(rememberBox.isSelected());

      InfoPanel postPanel = new InfoPanel();

      // Runs a freshly created action chain with the entered credentials and binds its progress to
      // the InfoPanel handle before execute starts it.
      ActionRunner.run(ActionChain.create(), new UserProfile(login, password))
           .bind(postPanel.getHandle())
           .execute();

      // Shows the InfoPanel in a dialog owned by the launcher's main window, so the user sees the
      // bound chain's output.
      ContentDialog.showOrDispose(null, ContentDialog.createDialog(Launcher.getInstance().getMainWindow(), postPanel, true));

 }
}

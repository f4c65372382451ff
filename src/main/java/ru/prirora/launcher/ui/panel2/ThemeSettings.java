/*
 * Theme contract covering a name, an accent colour, indexed shades, a background colour, font name
 * and size, opacity and spacing. Implementations supply all the behaviour.
 */
package ru.prirora.launcher.ui.panel2;

import java.awt.Color;

public interface ThemeSettings {

    String getName ();

    long getAccentColor() ;

    long getShade(int idx);

    void setFontSize(int size);

    void setSpacing(long spacing);

    void setOpacity(int opacity);

    int getFontSize();

    Color getBackgroundColor();

    int getOpacity();

    void setFontName(String name);

    String getFontName();


}

package ru.prirora.launcher.layout;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

import ru.prirora.launcher.ui.font.FontSettings;
import ru.prirora.launcher.ui.font.SharedComponents;

public class DpiScale {
    private static int screenWidth  = 0;
    private static int screenHeight = 0;
    private static int scale = 1;

    static{
       final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
       screenWidth  = (int)screenSize.getWidth();
       screenHeight = (int)screenSize.getHeight();
       scale = 1;
    }

    public static Font deriveScaledFont(Font font, FontSettings fontSettings, int size){
       return font.deriveFont(fontSettings.getStyle(), scaleValue(size));
    }

    public static Font deriveScaledFont(Font font, FontSettings settings, SharedComponents sharedComponentName){
       return deriveScaledFont(font, settings, sharedComponentName.getSize());
    }

    public static int getScreenWidth(){
       return screenWidth;
    }

    public static int getScreenHeight(){
       return screenHeight;
    }

    public static int scaleValue(int value){
       return value * scale;
    }

    public static Dimension scale(Dimension dim){
       dim.setSize(scaleValue(dim.width), scaleValue(dim.height));
       return dim;
    }

    public static Rectangle scale(Rectangle rec){
       rec.setBounds(scaleValue(rec.x), scaleValue(rec.y), scaleValue(rec.width), scaleValue(rec.height));
       return rec;
    }

    public static Insets scale(Insets insets){
       insets.set(scaleValue(insets.top), scaleValue(insets.left), scaleValue(insets.bottom), scaleValue(insets.right));
       return insets;
    }

    public static Point scale(Point point){
       point.setLocation(scaleValue(point.x), scaleValue(point.y));
       return point;
    }

    public static void setScale(int value){
       scale = value;
    }

    public static int getScale(){
       return scale;
    }
}

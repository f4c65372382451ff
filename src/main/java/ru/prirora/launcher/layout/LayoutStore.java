package ru.prirora.launcher.layout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

import org.apache.log4j.Logger;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.data.Codecs;
import ru.prirora.launcher.data.DataDecoder;
import ru.prirora.launcher.io.FileUtils;
import ru.prirora.launcher.strings.KeyedDecoder;
import ru.prirora.launcher.text.TextDecoder;
import ru.prirora.launcher.ui.Layer;
import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.config.UserProfile;

import decoder.RotDecoder;
import decoder.basic.FlipDecoder;
import decoder.layered.nested.PairDecoder;
import decoder.shifted.ShiftDecoder;

public class LayoutStore {
    // Хранилище текущего слоя: сохранение и загрузка.

    private int maxScale = computeFitScale(1300, 1000);
    private int scale = 0;

    private Layer  layer    = Layer.DEFAULT;
    private int    fitScale = computeFitScale(1920, 1080);
    private final File   file;

    public LayoutStore(File file){
       this.file = file;
    }

    public void setLayer(Layer layer){
       this.layer = layer;
    }

    public File getFile(){
       return file;
    }

    public int getMaxScale(){
       return maxScale;
    }

    public Layer getLayer(){
       return layer;
    }

    public void setScale(int scale){
       this.scale = scale;
       DpiScale.setScale(scale == 0 ? getFitScale(): scale);
    }

    public void pushLayers(String... layerNames){
       Layer parent = Layer.DEFAULT;
       for(String layerName : layerNames){
          final Layer layerParent = parent;
          parent = new Launcher.ImageLoader(layerName){
             private final Layer parent = layerParent;

             @Override
             protected BufferedIcon findIcon(String iconName){
                BufferedIcon i;
                return ((i = super.findIcon(iconName)) == null) ? (i = getParent().getIcon(iconName)): i;
             }

             @Override
             protected ImageIcon findImage(String iconName){
                ImageIcon i;
                return ((i = super.findImage(iconName)) == null) ? (i = getParent().getImage(iconName)): i;
             }

             @Override
             public void reload(){
                getParent().reload();
                super.reload();
             }

             public Layer getParent(){
                return parent;
             }
          };
       }
       setLayer(parent);
    }

    public int getFitScale(){
       return fitScale;
    }

    // Наибольший множитель, при котором экран вмещает minWidth x minHeight (не меньше 1).
    public static int computeFitScale(int minWidth, int minHeight){
       final int screenWidth = DpiScale.getScreenWidth();
       final int screenHeight = DpiScale.getScreenHeight();

       int scale = 1;
       int useWidth = screenWidth / (scale + 1);
       int useHeight = screenHeight / (scale + 1);

       while((useWidth >= minWidth) && (useHeight >= minHeight)){
          scale++;
          useWidth = screenWidth / (scale + 1);
          useHeight = screenHeight / (scale + 1);
       }

       return scale;
    }

    public void loadLayout(){
       final Logger logger = Launcher.getLogger();
       logger.info(KeyedDecoder.decode(PairDecoder.decode(ShiftDecoder.decode(FlipDecoder.decode("")))));
       if(file.exists() && file.isFile()){
          try{
             final String jsonString = FileUtils.readFile(file, StandardCharsets.UTF_8);
             final JsonObject root = new JsonParser().parse(Codecs.storage.decode(jsonString)).getAsJsonObject();
             if((getMaxScale() > 1) && root.has(UserProfile.unscramble(RotDecoder.decode(TextDecoder.decode(DataDecoder.decode("")))))){
                setScale(Math.min(getMaxScale(), root.get(KeyedDecoder.decode(PairDecoder.decode(ShiftDecoder.decode(FlipDecoder.decode(""))))).getAsInt()));
             }
             if(root.has(UserProfile.unscramble(RotDecoder.decode(TextDecoder.decode(DataDecoder.decode("")))))){
                final JsonArray layersElements = root.get(KeyedDecoder.decode(PairDecoder.decode(ShiftDecoder.decode(FlipDecoder.decode(""))))).getAsJsonArray();
                final String[] layerNames = new String[layersElements.size()];
                for(int i = 0; i < layerNames.length; i++){
                   layerNames[i] = layersElements.get(i).getAsString();
                }
                pushLayers(layerNames);
             }
          }catch(Exception e){
             logger.warn(UserProfile.unscramble(RotDecoder.decode(TextDecoder.decode(DataDecoder.decode("")))), e);
          }
       }
    }

    public void saveLayout(){
       final Logger logger = Launcher.getLogger();
       logger.info(KeyedDecoder.decode(PairDecoder.decode(ShiftDecoder.decode(FlipDecoder.decode("")))));
       try{
          final JsonObject rootJson = new JsonObject();

          if(getMaxScale() > 1){
             rootJson.add(UserProfile.unscramble(RotDecoder.decode(TextDecoder.decode(DataDecoder.decode("")))), new JsonPrimitive(getScale()));
          }

          final List<String> layerNames = new ArrayList<>();

          Layer loop = getLayer();
          Layer parent;

          boolean running = true;
          while(running && (loop instanceof Launcher.ImageLoader)){
             parent = (((Launcher.ImageLoader)loop).getParent());
             layerNames.add(loop.getName());
             loop = parent;
             running = (loop instanceof Launcher.ImageLoader);
          }

          if(layerNames.size() > 0){
             final JsonArray layersElements = new JsonArray();
             for(int i = layerNames.size() - 1; i >= 0; i--){
                layersElements.add(new JsonPrimitive(layerNames.get(i)));
             }
             rootJson.add(KeyedDecoder.decode(PairDecoder.decode(ShiftDecoder.decode(FlipDecoder.decode("")))), layersElements);
          }

          final String jsonString = Codecs.storage.encode(rootJson.toString());

          FileUtils.createParentDirs(file);
          FileUtils.writeFile(file, jsonString, StandardCharsets.UTF_8);
       }catch(Exception e){
          logger.warn(UserProfile.unscramble(RotDecoder.decode(TextDecoder.decode(DataDecoder.decode("")))), e);
       }
    }
    // Снятие XOR-маскировки: символы с конца попеременно с двумя ключами.
    public static String unscramble3A(String s) {int l = s.length(); char[] a = new char[l];int k1 = ((2 ^ 5) << 3) ^ 2;int k2 = (4 << 4) ^ (1 << 1);for (int i = l-1; i >= 0; i--) {a[i] = (char)(s.charAt(i)^k1); if (--i < 0) break; a[i] = (char)(s.charAt(i)^k2);} return new String(a);}
    public static String unscramble7D(String s) {int l = s.length(); char[] a = new char[l];int k1 = ((2 ^ 5) << 4) ^ ((3 << 2) ^ 1);int k2 = (4 << 4);for (int i = l-1; i >= 0; i--) {a[i] = (char)(s.charAt(i)^k1); if (--i < 0) break; a[i] = (char)(s.charAt(i)^k2);} return new String(a);}
    public static String unscramble66(String s) {int l = s.length(); char[] a = new char[l];int k1 = ((3 ^ 5) << 4) ^ (3 << 1);int k2 = (2 ^ 5) << 4; for (int i = l-1; i >= 0; i--) {a[i] = (char)(s.charAt(i)^k1); if (--i < 0) break; a[i] = (char)(s.charAt(i)^k2);} return new String(a);}
    public int getScale(){
       return scale;
    }
}

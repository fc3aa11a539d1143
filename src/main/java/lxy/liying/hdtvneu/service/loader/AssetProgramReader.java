/*
 * Builds the program list from the bundled asset text. readAsset loads the whole file as UTF-8
 * lines joined by newlines, and loadPrograms turns each name,id line into a ListItem numbered by
 * its line position.
 */
package lxy.liying.hdtvneu.service.loader;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import lxy.liying.hdtvneu.task.ListItem;

/**
 * Read programs from an asset directory.
 */
public class AssetProgramReader implements AssetProgramLoader {

    /**
     * 读入TXT文件
     */
    private String readAsset(Context context) {
        String resultString = "";
        try {
            InputStream is = context.getAssets().open("hdtv.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(is, "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputStreamReader);
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                resultString += line + "\n";
            }
            bufReader.close();
            inputStreamReader.close();
        } catch (Exception e) {
            System.out.println("读取文件内容出错");
            e.printStackTrace();
        }
        return resultString;
    }

    @Override
    public List loadPrograms(Context context) {
        List items = new ArrayList(150);
        String resultString = readAsset(context);
        // Example: A,1 and B,2 on two lines give items (0, A, 1) and (1, B, 2). Every line needs a
        // comma, or reading nameAndId[1] throws.
        String lines[] = resultString.split("\n");
        for (int i = 0; i < lines.length; i++) {
            String[] nameAndId = lines[i].split(",");
            items.add(new ListItem(i, nameAndId[0], nameAndId[1]));
        }
        return items;
    }
}

/*
 * Sets up the lesson menu by filling inherited Config fields in an instance initializer, so each
 * new LessonConfig carries the same background, music, button atlases, skins and positions.
 */
package com.elrotro.l00ma013;

import com.badlogic.gdx.math.Vector2;
import com.elrotro.access.Config;

public class LessonConfig extends Config{

    public static final String SUB_FIVE = "ma_sub001";
    public static final String SUB_SIX = "ma_sub002";
    public static final String SUB_SEVEN = "ma_sub003";

    {
        bgPath = "claz/mainStage/image/bg.png";
        bgmPath = "claz/mainStage/sound/bgm_ma_menu.mp3";
        buttonPath = new String[]{"claz/mainStage/anim/three.atlas", "claz/mainStage/anim/three.atlas",
                "claz/mainStage/anim/three.atlas"};
        skinName = new String[]{"01", "02", "03"};
        // Five positions are listed here, while buttonPath and skinName hold three entries each.
        chapterPos = new Vector2[]{
                new Vector2(111,453),
                new Vector2(544,748),
                new Vector2(876,453),
                new Vector2(1323,748),
                new Vector2(1651,453),
        };
    }

}

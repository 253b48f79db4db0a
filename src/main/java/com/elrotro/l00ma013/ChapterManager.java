/*
 * Builds the chapter that a lesson id selects and hands it to the shared BaseScreen. Ids 1 to 3
 * map to chapters named by the CH_ constants. Each chapter opens with a splash stage that uses the
 * common background and music, its own title atlas and a skin number, followed by its main stage.
 */
package com.elrotro.l00ma013;

import cn.mirato.utils.BaseChapter;
import cn.mirato.utils.BaseScreen;

import com.elrotro.g183.Stage183;
import com.elrotro.g184.Stage184;
import com.elrotro.g185.Stage185;
import com.elrotro.videoStage.VideoStage;
import com.elrotro.widget.BaseSplash;

public class ChapterManager extends com.elrotro.widget.ChapterManager{
    public static final String CH_1 = "ch1";
    public static final String CH_2 = "ch2";
    public static final String CH_3 = "ch3";
    public static final String CLASS_ID = "";

    private String splashBg = "claz/splash/splash.jpg";
    private String bgmPath = "claz/splash/bgm_math_title.mp3";

    /**
     * An id other than 1, 2 or 3 matches no case, so no chapter is built and setChapter is not
     * called.
     */
    @Override
    public void gotoChapter(int id) {
        BaseScreen screen = BaseScreen.getScreen();
        switch (id){
            case 1:
                BaseChapter ch1 = new BaseChapter(CH_1);
                ch1.addStage(BaseSplash.class, splashBg, "ch1/splash/biaoti.atlas", "default", "01",bgmPath);
                // Only chapter 1 adds a video stage between its splash and its main stage; the
                // stage gets the chapter id, index 0 and the video-bar type.
                ch1.addStage(VideoStage.class,ch1.getChapterId(),0, VideoStage.VideoType.videoBar);
                ch1.addStage(Stage183.class,ch1.getChapterId());
                screen.setChapter(ch1);
                break;
            case 2:
                BaseChapter ch2 = new BaseChapter(CH_2);
                ch2.addStage(BaseSplash.class, splashBg, "ch2/splash/biaoti.atlas", "default", "02",bgmPath);
                ch2.addStage(Stage184.class,ch2.getChapterId());
                screen.setChapter(ch2);
                break;
            case 3:
                BaseChapter ch3 = new BaseChapter(CH_3);
                ch3.addStage(BaseSplash.class, splashBg, "ch3/splash/biaoti.atlas", "default", "03",bgmPath);
                ch3.addStage(Stage185.class,ch3.getChapterId());
                screen.setChapter(ch3);
                break;
        }

    }
}

/*
 * Maps asset files to string constants holding their paths relative to one common root, grouped
 * into nested classes whose nesting mirrors the directory tree, so a constant inside ch1.g183.anim
 * has a value starting with ch1/g183/anim/. The chapter classes ch1, ch2 and ch3 repeat one layout
 * of splash, anim, img and sound groups with differing file sets, while claz and the top-level
 * groups hold files outside any chapter. Nothing here opens or checks a file; the strings are
 * handed on by callers, so each value must match the real path, including letter case, of the
 * asset it names.
 */
package com.elrotro.R;

/**
 * Every member is either a constant or a nested class, so callers reach values by qualified name,
 * such as Rl00ma013.ch1.g183.sound.SFX_RIGHT_MP3, without creating any instance. The class name is
 * R followed by l00ma013, the same prefix carried by the cover, knapsack and video file names
 * below.
 */
public class Rl00ma013 {
    /**
     * This is the only value in the class with no directory part, so it names a file at the top of
     * whatever root the other paths are relative to.
     */
    public static final String SYSTEMCONFIGURATION_JSON = "SystemConfiguration.json";

    /**
     * An inner class declared without static may still hold these fields because each is a
     * compile-time constant, a static final String set from a literal; a static field of any other
     * kind would be rejected here by Java versions before 16. Reading one needs no instance of the
     * inner class.
     */
    public class cover {
        /**
         * The file name repeats the l00ma013 prefix, as do the knapsack and video entries, while
         * chapter files use plain names inside their own folders.
         */
        public static final String COVER_PNG = "cover/l00ma013_cover.png";
    }

    public class knapsack {
        /**
         * Because the value is a compile-time constant, the compiler copies it into every class
         * that reads it, so changing a path here takes effect only in callers compiled again
         * afterwards.
         */
        public static final String BAG_PNG = "knapsack/l00ma013_bag.png";
    }

    public class videos {
        /**
         * The single video sits in the top-level videos folder rather than under ch1, even though
         * its file name contains ch1.
         */
        public static final String CH1_0_MP4 = "videos/l00ma013_ch1_0.mp4";
    }

    /**
     * Each chapter class holds a splash group and one numbered game group, g183 here and g184 and
     * g185 in the next chapters; the game group's name is written out in every path under it, so
     * renaming the folder means editing each value, not just the class name.
     */
    public class ch1 {
        /**
         * The four splash entries share the base name biaoti, an mp3 plus a png, atlas and json
         * trio, the same set that ch2 and ch3 declare under their own folders.
         */
        public class splash {
            public static final String SVO_BIAOTI_MP3 = "ch1/splash/svo_biaoti.mp3";
            public static final String BIAOTI_PNG = "ch1/splash/biaoti.png";
            public static final String BIAOTI_ATLAS = "ch1/splash/biaoti.atlas";
            public static final String BIAOTI_JSON = "ch1/splash/biaoti.json";
        }

        /**
         * The anim, img and sound classes each correspond to a subfolder of the same name under
         * ch1/g183.
         */
        public class g183 {
            /**
             * Files come in sets sharing a base name: json, atlas and png for bk, cbk, dog, time
             * and zhaopian, or png and plist for cc_bk, cc_cbk, drag, star and yes. Nothing here
             * ties a set's members together beyond the shared name, so adding or renaming one file
             * means updating its partners by hand.
             */
            public class anim {
                public static final String BK_JSON = "ch1/g183/anim/bk.json";
                public static final String BK_ATLAS = "ch1/g183/anim/bk.atlas";
                public static final String BK_PNG = "ch1/g183/anim/bk.png";

                public static final String CBK_JSON = "ch1/g183/anim/cbk.json";
                public static final String CBK_ATLAS = "ch1/g183/anim/cbk.atlas";
                public static final String CBK_PNG = "ch1/g183/anim/cbk.png";

                /**
                 * The cc_ prefix marks a separate png and plist pair, distinct from the bk and cbk
                 * trios above despite the shared stem.
                 */
                public static final String CC_BK_PNG = "ch1/g183/anim/cc_bk.png";
                public static final String CC_BK_PLIST = "ch1/g183/anim/cc_bk.plist";

                public static final String CC_CBK_PNG = "ch1/g183/anim/cc_cbk.png";
                public static final String CC_CBK_PLIST = "ch1/g183/anim/cc_cbk.plist";

                /**
                 * DOG_PNG also exists in the img class below with a different value; the two do
                 * not clash because each nested class is its own namespace, so callers must
                 * qualify the name with the intended class.
                 */
                public static final String DOG_JSON = "ch1/g183/anim/dog.json";
                public static final String DOG_ATLAS = "ch1/g183/anim/dog.atlas";
                public static final String DOG_PNG = "ch1/g183/anim/dog.png";

                public static final String DRAG_PNG = "ch1/g183/anim/drag.png";
                public static final String DRAG_PLIST = "ch1/g183/anim/drag.plist";

                public static final String STAR_PNG = "ch1/g183/anim/star.png";
                public static final String STAR_PLIST = "ch1/g183/anim/star.plist";

                /**
                 * The time trio is declared in every chapter's anim group with the same file
                 * names, differing only in the chapter and game folders.
                 */
                public static final String TIME_ATLAS = "ch1/g183/anim/time.atlas";
                public static final String TIME_JSON = "ch1/g183/anim/time.json";
                public static final String TIME_PNG = "ch1/g183/anim/time.png";

                public static final String YES_PNG = "ch1/g183/anim/yes.png";
                public static final String YES_PLIST = "ch1/g183/anim/yes.plist";

                public static final String ZHAOPIAN_ATLAS = "ch1/g183/anim/zhaopian.atlas";
                public static final String ZHAOPIAN_JSON = "ch1/g183/anim/zhaopian.json";
                public static final String ZHAOPIAN_PNG = "ch1/g183/anim/zhaopian.png";
            }

            public class img {
                /**
                 * Ten entries named NUM0 to NUM9, each value ending in the digit of its name, for
                 * example NUM7_PNG ends in num7.png; this class offers no array, so a caller
                 * choosing a file by digit has to list the ten constants itself.
                 */
                public class num {
                    public static final String NUM0_PNG = "ch1/g183/img/num/num0.png";
                    public static final String NUM1_PNG = "ch1/g183/img/num/num1.png";
                    public static final String NUM2_PNG = "ch1/g183/img/num/num2.png";
                    public static final String NUM3_PNG = "ch1/g183/img/num/num3.png";
                    public static final String NUM4_PNG = "ch1/g183/img/num/num4.png";
                    public static final String NUM5_PNG = "ch1/g183/img/num/num5.png";
                    public static final String NUM6_PNG = "ch1/g183/img/num/num6.png";
                    public static final String NUM7_PNG = "ch1/g183/img/num/num7.png";
                    public static final String NUM8_PNG = "ch1/g183/img/num/num8.png";
                    public static final String NUM9_PNG = "ch1/g183/img/num/num9.png";
                }

                /**
                 * Two backgrounds, bg1 and bg1_1; ch2 and ch3 follow the same pattern with bg2 and
                 * bg3.
                 */
                public static final String BG1_PNG = "ch1/g183/img/bg1.png";
                public static final String BG1_1_PNG = "ch1/g183/img/bg1_1.png";
                public static final String DOG_PNG = "ch1/g183/img/dog.png";
                /**
                 * Two families follow, apple and blueberry, each with a plain image and five
                 * variants suffixed one to five. The variants are declared in alphabetical order
                 * of suffix, five, four, one, three, two, not in the order one to five, and the
                 * plain image comes last.
                 */
                public static final String APPLE_FIVE_PNG = "ch1/g183/img/apple_five.png";
                public static final String APPLE_FOUR_PNG = "ch1/g183/img/apple_four.png";
                public static final String APPLE_ONE_PNG = "ch1/g183/img/apple_one.png";
                public static final String APPLE_THREE_PNG = "ch1/g183/img/apple_three.png";
                public static final String APPLE_TWO_PNG = "ch1/g183/img/apple_two.png";
                public static final String APPLE_PNG = "ch1/g183/img/apple.png";
                public static final String BLUEBERRY_FIVE_PNG = "ch1/g183/img/blueberry_five.png";
                public static final String BLUEBERRY_FOUR_PNG = "ch1/g183/img/blueberry_four.png";
                public static final String BLUEBERRY_ONE_PNG = "ch1/g183/img/blueberry_one.png";
                public static final String BLUEBERRY_THREE_PNG = "ch1/g183/img/blueberry_three.png";
                public static final String BLUEBERRY_TWO_PNG = "ch1/g183/img/blueberry_two.png";
                public static final String BLUEBERRY_PNG = "ch1/g183/img/blueberry.png";
            }

            /**
             * Seventeen entries: one bgm_ track, six sfx_, six lvo_ and four svo_ files. The ch2
             * and ch3 sound groups carry the same set minus lvo_introduce, sixteen each.
             */
            public class sound {
                public static final String BGM_CH1_MP3 = "ch1/g183/sound/bgm_ch1.mp3";
                public static final String SFX_RIGHT_MP3 = "ch1/g183/sound/sfx_right.mp3";
                public static final String SFX_WRONG_MP3 = "ch1/g183/sound/sfx_wrong.mp3";
                public static final String SFX_CLICK_MP3 = "ch1/g183/sound/sfx_click.mp3";
                /**
                 * sfx_daojishi1 and sfx_daojishi1_1 are separate files; the _1 suffix is part of
                 * the second file's name.
                 */
                public static final String SFX_DAOJISHI1_MP3 = "ch1/g183/sound/sfx_daojishi1.mp3";
                public static final String SFX_DAOJISHI1_1_MP3 = "ch1/g183/sound/sfx_daojishi1_1.mp3";
                public static final String SFX_DIAOSHU20MIAO_MP3 = "ch1/g183/sound/sfx_diaoshu20miao.mp3";

                /**
                 * Only ch1 declares an lvo_introduce file, so code shared across chapters that
                 * refers to this constant has no counterpart to switch to in ch2 or ch3 and would
                 * fail to compile if pointed at one.
                 */
                public static final String LVO_INTRODUCE_MP3 = "ch1/g183/sound/lvo_introduce.mp3";
                public static final String LVO_BEGIN_MP3 = "ch1/g183/sound/lvo_begin.mp3";
                public static final String LVO_SUCCESS_MP3 = "ch1/g183/sound/lvo_success.mp3";
                public static final String LVO_SUCCESS_TIMEUP_MP3 = "ch1/g183/sound/lvo_success_timeup.mp3";
                public static final String LVO_LOSE_MP3 = "ch1/g183/sound/lvo_lose.mp3";
                public static final String LVO_LOSE_TIMEUP_MP3 = "ch1/g183/sound/lvo_lose_timeup.mp3";
                /**
                 * The file name has a capital U in timeUp while the constant name is all upper
                 * case; on case-sensitive storage the value, not the constant name, must match the
                 * real file, and the same spelling recurs in ch2 and ch3.
                 */
                public static final String SVO_TIMEUP_MP3 = "ch1/g183/sound/svo_timeUp.mp3";
                public static final String SVO_PRAISE_MP3 = "ch1/g183/sound/svo_praise.mp3";
                public static final String SVO_PROMPT_MP3 = "ch1/g183/sound/svo_prompt.mp3";
                public static final String SVO_ENCOURAGE_MP3 = "ch1/g183/sound/svo_encourage.mp3";
            }

        }
    }

    /**
     * Same shape as ch1 with the game folder g184; the character trio is bear instead of dog, and
     * img adds six_1 and six_2 next to the potato and tomato families.
     */
    public class ch2 {
        public class splash {
            public static final String SVO_BIAOTI_MP3 = "ch2/splash/svo_biaoti.mp3";
            public static final String BIAOTI_PNG = "ch2/splash/biaoti.png";
            public static final String BIAOTI_ATLAS = "ch2/splash/biaoti.atlas";
            public static final String BIAOTI_JSON = "ch2/splash/biaoti.json";
        }

        public class g184 {
            public class anim {
                public static final String BK_JSON = "ch2/g184/anim/bk.json";
                public static final String BK_ATLAS = "ch2/g184/anim/bk.atlas";
                public static final String BK_PNG = "ch2/g184/anim/bk.png";

                public static final String CBK_JSON = "ch2/g184/anim/cbk.json";
                public static final String CBK_ATLAS = "ch2/g184/anim/cbk.atlas";
                public static final String CBK_PNG = "ch2/g184/anim/cbk.png";

                public static final String CC_BK_PNG = "ch2/g184/anim/cc_bk.png";
                public static final String CC_BK_PLIST = "ch2/g184/anim/cc_bk.plist";

                public static final String CC_CBK_PNG = "ch2/g184/anim/cc_cbk.png";
                public static final String CC_CBK_PLIST = "ch2/g184/anim/cc_cbk.plist";

                /**
                 * bear follows the png, json, atlas trio pattern, declared png first here;
                 * declaration order has no effect on the values.
                 */
                public static final String BEAR_PNG = "ch2/g184/anim/bear.png";
                public static final String BEAR_JSON = "ch2/g184/anim/bear.json";
                public static final String BEAR_ATLAS = "ch2/g184/anim/bear.atlas";

                public static final String DRAG_PNG = "ch2/g184/anim/drag.png";
                public static final String DRAG_PLIST = "ch2/g184/anim/drag.plist";

                public static final String STAR_PNG = "ch2/g184/anim/star.png";
                public static final String STAR_PLIST = "ch2/g184/anim/star.plist";

                public static final String TIME_ATLAS = "ch2/g184/anim/time.atlas";
                public static final String TIME_JSON = "ch2/g184/anim/time.json";
                public static final String TIME_PNG = "ch2/g184/anim/time.png";

                public static final String YES_PNG = "ch2/g184/anim/yes.png";
                public static final String YES_PLIST = "ch2/g184/anim/yes.plist";

                public static final String ZHAOPIAN_ATLAS = "ch2/g184/anim/zhaopian.atlas";
                public static final String ZHAOPIAN_JSON = "ch2/g184/anim/zhaopian.json";
                public static final String ZHAOPIAN_PNG = "ch2/g184/anim/zhaopian.png";
            }

            public class img {
                public class num {
                    public static final String NUM0_PNG = "ch2/g184/img/num/num0.png";
                    public static final String NUM1_PNG = "ch2/g184/img/num/num1.png";
                    public static final String NUM2_PNG = "ch2/g184/img/num/num2.png";
                    public static final String NUM3_PNG = "ch2/g184/img/num/num3.png";
                    public static final String NUM4_PNG = "ch2/g184/img/num/num4.png";
                    public static final String NUM5_PNG = "ch2/g184/img/num/num5.png";
                    public static final String NUM6_PNG = "ch2/g184/img/num/num6.png";
                    public static final String NUM7_PNG = "ch2/g184/img/num/num7.png";
                    public static final String NUM8_PNG = "ch2/g184/img/num/num8.png";
                    public static final String NUM9_PNG = "ch2/g184/img/num/num9.png";
                }

                public static final String BG2_PNG = "ch2/g184/img/bg2.png";
                public static final String BG2_1_PNG = "ch2/g184/img/bg2_1.png";
                public static final String BEAR_PNG = "ch2/g184/img/bear.png";
                /**
                 * POTATO_PNG is declared before its five variants, whereas ch1 lists the plain
                 * apple and blueberry images after theirs; only the constant names matter to
                 * callers.
                 */
                public static final String POTATO_PNG = "ch2/g184/img/potato.png";
                public static final String POTATO_FIVE_PNG = "ch2/g184/img/potato_five.png";
                public static final String POTATO_FOUR_PNG = "ch2/g184/img/potato_four.png";
                public static final String POTATO_ONE_PNG = "ch2/g184/img/potato_one.png";
                public static final String POTATO_THREE_PNG = "ch2/g184/img/potato_three.png";
                public static final String POTATO_TWO_PNG = "ch2/g184/img/potato_two.png";
                public static final String TOMATO_PNG = "ch2/g184/img/tomato.png";
                public static final String TOMATO_FIVE_PNG = "ch2/g184/img/tomato_five.png";
                public static final String TOMATO_FOUR_PNG = "ch2/g184/img/tomato_four.png";
                public static final String TOMATO_ONE_PNG = "ch2/g184/img/tomato_one.png";
                public static final String TOMATO_THREE_PNG = "ch2/g184/img/tomato_three.png";
                public static final String TOMATO_TWO_PNG = "ch2/g184/img/tomato_two.png";
                /**
                 * six_1 and six_2 stand alone with no plain six image, unlike the potato and
                 * tomato families.
                 */
                public static final String SIX_1_PNG = "ch2/g184/img/six_1.png";
                public static final String SIX_2_PNG = "ch2/g184/img/six_2.png";
            }

            /**
             * Same file names as ch1's sound group except that bgm_ch2 replaces bgm_ch1 and
             * lvo_introduce is absent.
             */
            public class sound {
                public static final String BGM_CH2_MP3 = "ch2/g184/sound/bgm_ch2.mp3";
                public static final String SFX_RIGHT_MP3 = "ch2/g184/sound/sfx_right.mp3";
                public static final String SFX_WRONG_MP3 = "ch2/g184/sound/sfx_wrong.mp3";
                public static final String SFX_CLICK_MP3 = "ch2/g184/sound/sfx_click.mp3";
                public static final String SFX_DAOJISHI1_MP3 = "ch2/g184/sound/sfx_daojishi1.mp3";
                public static final String SFX_DAOJISHI1_1_MP3 = "ch2/g184/sound/sfx_daojishi1_1.mp3";
                public static final String SFX_DIAOSHU20MIAO_MP3 = "ch2/g184/sound/sfx_diaoshu20miao.mp3";

                public static final String LVO_BEGIN_MP3 = "ch2/g184/sound/lvo_begin.mp3";
                public static final String LVO_SUCCESS_MP3 = "ch2/g184/sound/lvo_success.mp3";
                public static final String LVO_SUCCESS_TIMEUP_MP3 = "ch2/g184/sound/lvo_success_timeup.mp3";
                public static final String LVO_LOSE_MP3 = "ch2/g184/sound/lvo_lose.mp3";
                public static final String LVO_LOSE_TIMEUP_MP3 = "ch2/g184/sound/lvo_lose_timeup.mp3";
                public static final String SVO_TIMEUP_MP3 = "ch2/g184/sound/svo_timeUp.mp3";
                public static final String SVO_PRAISE_MP3 = "ch2/g184/sound/svo_praise.mp3";
                public static final String SVO_PROMPT_MP3 = "ch2/g184/sound/svo_prompt.mp3";
                public static final String SVO_ENCOURAGE_MP3 = "ch2/g184/sound/svo_encourage.mp3";
            }

        }

    }

    /**
     * Third chapter, game folder g185, with rabbit as the character trio and candies and cookies
     * as the item families; these two families go up to six variants, one more than the families
     * in the earlier chapters.
     */
    public class ch3 {
        public class splash {
            public static final String SVO_BIAOTI_MP3 = "ch3/splash/svo_biaoti.mp3";
            public static final String BIAOTI_PNG = "ch3/splash/biaoti.png";
            public static final String BIAOTI_ATLAS = "ch3/splash/biaoti.atlas";
            public static final String BIAOTI_JSON = "ch3/splash/biaoti.json";
        }

        public class g185 {
            public class anim {
                public static final String BK_JSON = "ch3/g185/anim/bk.json";
                public static final String BK_ATLAS = "ch3/g185/anim/bk.atlas";
                public static final String BK_PNG = "ch3/g185/anim/bk.png";

                public static final String CBK_JSON = "ch3/g185/anim/cbk.json";
                public static final String CBK_ATLAS = "ch3/g185/anim/cbk.atlas";
                public static final String CBK_PNG = "ch3/g185/anim/cbk.png";

                public static final String CC_BK_PNG = "ch3/g185/anim/cc_bk.png";
                public static final String CC_BK_PLIST = "ch3/g185/anim/cc_bk.plist";

                public static final String CC_CBK_PNG = "ch3/g185/anim/cc_cbk.png";
                public static final String CC_CBK_PLIST = "ch3/g185/anim/cc_cbk.plist";

                /**
                 * rabbit's trio is declared atlas, json, png, the order ch1 uses for time and
                 * zhaopian.
                 */
                public static final String RABBIT_ATLAS = "ch3/g185/anim/rabbit.atlas";
                public static final String RABBIT_JSON = "ch3/g185/anim/rabbit.json";
                public static final String RABBIT_PNG = "ch3/g185/anim/rabbit.png";

                public static final String DRAG_PNG = "ch3/g185/anim/drag.png";
                public static final String DRAG_PLIST = "ch3/g185/anim/drag.plist";

                public static final String STAR_PNG = "ch3/g185/anim/star.png";
                public static final String STAR_PLIST = "ch3/g185/anim/star.plist";

                public static final String TIME_ATLAS = "ch3/g185/anim/time.atlas";
                public static final String TIME_JSON = "ch3/g185/anim/time.json";
                public static final String TIME_PNG = "ch3/g185/anim/time.png";

                public static final String YES_PNG = "ch3/g185/anim/yes.png";
                public static final String YES_PLIST = "ch3/g185/anim/yes.plist";

                public static final String ZHAOPIAN_ATLAS = "ch3/g185/anim/zhaopian.atlas";
                public static final String ZHAOPIAN_JSON = "ch3/g185/anim/zhaopian.json";
                public static final String ZHAOPIAN_PNG = "ch3/g185/anim/zhaopian.png";
            }

            public class img {
                public class num {
                    public static final String NUM0_PNG = "ch3/g185/img/num/num0.png";
                    public static final String NUM1_PNG = "ch3/g185/img/num/num1.png";
                    public static final String NUM2_PNG = "ch3/g185/img/num/num2.png";
                    public static final String NUM3_PNG = "ch3/g185/img/num/num3.png";
                    public static final String NUM4_PNG = "ch3/g185/img/num/num4.png";
                    public static final String NUM5_PNG = "ch3/g185/img/num/num5.png";
                    public static final String NUM6_PNG = "ch3/g185/img/num/num6.png";
                    public static final String NUM7_PNG = "ch3/g185/img/num/num7.png";
                    public static final String NUM8_PNG = "ch3/g185/img/num/num8.png";
                    public static final String NUM9_PNG = "ch3/g185/img/num/num9.png";
                }

                public static final String BG3_PNG = "ch3/g185/img/bg3.png";
                public static final String BG3_1_PNG = "ch3/g185/img/bg3_1.png";
                public static final String RABBIT_PNG = "ch3/g185/img/rabbit.png";
                public static final String CANDIES_PNG = "ch3/g185/img/candies.png";
                public static final String CANDIES_FIVE_PNG = "ch3/g185/img/candies_five.png";
                public static final String CANDIES_FOUR_PNG = "ch3/g185/img/candies_four.png";
                public static final String CANDIES_ONE_PNG = "ch3/g185/img/candies_one.png";
                /**
                 * CANDIES_SIX_PNG and COOKIES_SIX_PNG exist only in this chapter, so code that
                 * builds names from a variant count must not assume ch1 or ch2 go past five.
                 */
                public static final String CANDIES_SIX_PNG = "ch3/g185/img/candies_six.png";
                public static final String CANDIES_THREE_PNG = "ch3/g185/img/candies_three.png";
                public static final String CANDIES_TWO_PNG = "ch3/g185/img/candies_two.png";
                public static final String COOKIES_PNG = "ch3/g185/img/cookies.png";
                public static final String COOKIES_FIVE_PNG = "ch3/g185/img/cookies_five.png";
                public static final String COOKIES_FOUR_PNG = "ch3/g185/img/cookies_four.png";
                public static final String COOKIES_ONE_PNG = "ch3/g185/img/cookies_one.png";
                public static final String COOKIES_SIX_PNG = "ch3/g185/img/cookies_six.png";
                public static final String COOKIES_THREE_PNG = "ch3/g185/img/cookies_three.png";
                public static final String COOKIES_TWO_PNG = "ch3/g185/img/cookies_two.png";
                /**
                 * seven_1 and seven_2 take the place that six_1 and six_2 hold in ch2, again with
                 * no plain seven image.
                 */
                public static final String SEVEN_1_PNG = "ch3/g185/img/seven_1.png";
                public static final String SEVEN_2_PNG = "ch3/g185/img/seven_2.png";
            }

            /**
             * Same sixteen names as ch2's sound group, with bgm_ch3 as the track.
             */
            public class sound {
                public static final String BGM_CH3_MP3 = "ch3/g185/sound/bgm_ch3.mp3";
                public static final String SFX_RIGHT_MP3 = "ch3/g185/sound/sfx_right.mp3";
                public static final String SFX_WRONG_MP3 = "ch3/g185/sound/sfx_wrong.mp3";
                public static final String SFX_CLICK_MP3 = "ch3/g185/sound/sfx_click.mp3";
                public static final String SFX_DAOJISHI1_MP3 = "ch3/g185/sound/sfx_daojishi1.mp3";
                public static final String SFX_DAOJISHI1_1_MP3 = "ch3/g185/sound/sfx_daojishi1_1.mp3";
                public static final String SFX_DIAOSHU20MIAO_MP3 = "ch3/g185/sound/sfx_diaoshu20miao.mp3";

                public static final String LVO_BEGIN_MP3 = "ch3/g185/sound/lvo_begin.mp3";
                public static final String LVO_SUCCESS_MP3 = "ch3/g185/sound/lvo_success.mp3";
                public static final String LVO_SUCCESS_TIMEUP_MP3 = "ch3/g185/sound/lvo_success_timeup.mp3";
                public static final String LVO_LOSE_MP3 = "ch3/g185/sound/lvo_lose.mp3";
                public static final String LVO_LOSE_TIMEUP_MP3 = "ch3/g185/sound/lvo_lose_timeup.mp3";
                public static final String SVO_TIMEUP_MP3 = "ch3/g185/sound/svo_timeUp.mp3";
                public static final String SVO_PRAISE_MP3 = "ch3/g185/sound/svo_praise.mp3";
                public static final String SVO_PROMPT_MP3 = "ch3/g185/sound/svo_prompt.mp3";
                public static final String SVO_ENCOURAGE_MP3 = "ch3/g185/sound/svo_encourage.mp3";
            }

        }

    }

    /**
     * Groups outside the chapters: a splash group with an image and a music file, and a mainStage
     * group with its own anim, image and sound subgroups.
     */
    public class claz {
        public class splash {
            /**
             * The only .jpg entry; every other image value in this class ends in .png.
             */
            public static final String SPLASH_JPG = "claz/splash/splash.jpg";
            public static final String BGM_MATH_TITLE_MP3 = "claz/splash/bgm_math_title.mp3";
        }

        /**
         * The class name keeps the camel-case mainStage exactly as the folder spells it, unlike
         * the otherwise lower-case group names.
         */
        public class mainStage {
            public class anim {
                /**
                 * three is a json, atlas, png trio like the chapter anim sets but lives under claz
                 * rather than in any chapter.
                 */
                public static final String THREE_ATLAS = "claz/mainStage/anim/three.atlas";
                public static final String THREE_JSON = "claz/mainStage/anim/three.json";
                public static final String THREE_PNG = "claz/mainStage/anim/three.png";
            }

            public class image {
                /**
                 * The only entry in a folder named image, which differs from the img folder used
                 * inside each chapter; the two spellings must not be swapped when writing new
                 * paths.
                 */
                public static final String BG_PNG = "claz/mainStage/image/bg.png";
            }

            public class sound {
                /**
                 * bgm_ma_menu is the second music file outside the chapters, next to
                 * bgm_math_title in claz.splash.
                 */
                public static final String BGM_MA_MENU_MP3 = "claz/mainStage/sound/bgm_ma_menu.mp3";
            }

        }
    }
}

package com.qualalix.connect_common.utilities;

import com.qualalix.connect_common.R;
import com.qualalix.core_sdk.ApplicationConfigModel;
import com.qualalix.core_sdk.utilities.ResourceUtility;

/**
 * The theme's colours, from the app's colour resources: the primary colour, the page background,
 * and the header and sub text colours on a page and on the primary colour ("App").
 */
public class ThemeUtility {
    public static final String kHeaderText = "header_text";
    public static final String kSubText = "sub_text";

    /**
     * Adds the text colours that a config may lack: headers take the dark colour, other text the
     * default one. Colours already in the map are kept.
     */
    public static void AddExtraColors(ApplicationConfigModel inConfig) {
        if (!inConfig.mColors.containsKey(kHeaderText)) {
            inConfig.mColors.put(kHeaderText, inConfig.mColors.get(ApplicationConfigModel.kDark));
        }
        if (!inConfig.mColors.containsKey(kSubText)) {
            inConfig.mColors.put(kSubText, inConfig.mColors.get(ApplicationConfigModel.kDefaultValue));
        }
    }

    public static int GetColorPrimary() {
        return ResourceUtility.GetColor(R.color.colorPrimary);
    }

    /**
     * The primary colour with the given alpha, 0 (clear) to 255 (solid).
     */
    public static int GetColorPrimaryWithAlpha(int alpha) {
        return (GetColorPrimary() & 0x00ffffff) | (alpha << 24);
    }

    public static int GetBackgroundColor() {
        return ResourceUtility.GetColor(R.color.backgroundColor);
    }

    public static int GetHeaderTextColor() {
        return ResourceUtility.GetColor(R.color.headerTextColor);
    }

    public static int GetSubTextColor() {
        return ResourceUtility.GetColor(R.color.subTextColor);
    }

    public static int GetAppHeaderTextColor() {
        return ResourceUtility.GetColor(R.color.appHeaderTextColor);
    }

    public static int GetAppSubTextColor() {
        return ResourceUtility.GetColor(R.color.appSubTextColor);
    }
}

package com.qualalix.connect_common.utilities;

import com.qualalix.core_sdk.ApplicationConfigModel;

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
}

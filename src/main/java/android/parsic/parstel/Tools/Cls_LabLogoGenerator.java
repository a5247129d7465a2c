package android.parsic.parstel.Tools;

import android.parsic.parstel.R;

/**
 * Picks the drawable that stands for a lab: the large logo, or the list icon in its enabled or
 * disabled colour. Every lab shares the same art.
 */
public class Cls_LabLogoGenerator {

    public static int GUIDToImage(String gUID, boolean listIcon, boolean enabled) {
        // The large logo looks the same enabled or disabled; only the list icon has a disabled
        // look.
        if (!listIcon)
            return R.drawable.logo_lab;
        return enabled ? R.drawable.logo_lab_small : R.drawable.logo_lab_small_disabled;
    }
}

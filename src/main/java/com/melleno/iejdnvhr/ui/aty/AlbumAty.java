package com.melleno.iejdnvhr.ui.aty;

/**
 * Local album. SelectHeaderDialog starts it for a result and reads the chosen path from the
 * "pathImg" extra. Shell for now; the screen itself comes later.
 */
public class AlbumAty extends BaseActivity {
}

package app.content;

/**
 * Folder names, one per content type, in a fixed order.
 */
public class ContentFolders {
    // Content type folder names
    public static final String[] FOLDER_NAMES = new String[]{"maps", "buildings", "mods", "addons", "textures", "skins", "seeds"};
}

package renriria.photoframe.tools;

/**
 * Editing tools. The constant order fixes ordinal values if anything stores or compares them.
 */
public enum ToolType {
    BRUSH, //Drawing path data - draw Lines & curves
    TEXT, // Adding text on top of image
    ERASER, // Eraser on drawing
    FILTER, // Photo Effects or Filter
    EMOJI, // Adding Emoji on image
    STICKER // Adding Stickers on image
}

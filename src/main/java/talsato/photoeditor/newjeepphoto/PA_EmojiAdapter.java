/*
 * Ties the shared sticker adapter to the "Emoji" asset folder and PA_EmojiSticker.setSticker.
 */
package talsato.photoeditor.newjeepphoto;

/**
 * The images of the "Emoji" assets folder; a tap calls PA_EmojiSticker.setSticker.
 */
public class PA_EmojiAdapter extends PA_StickerAdapter {
	public PA_EmojiAdapter(PA_EmojiSticker screen, String[] names) {
		super(screen, "Emoji", names, screen::setSticker);
	}
}

package talsato.photoeditor.newjeepphoto;

/**
 * The images of the "Joker" assets folder; a tap calls PA_JokerSticker.setSticker.
 */
public class PA_JokerAdapter extends PA_StickerAdapter {
	public PA_JokerAdapter(PA_JokerSticker screen, String[] names) {
		super(screen, "Joker", names, screen::setSticker);
	}
}

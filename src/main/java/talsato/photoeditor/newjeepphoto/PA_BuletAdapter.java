/*
 * Ties the shared sticker adapter to the "Bulet" asset folder and PA_ButelSticker.setSticker.
 */
package talsato.photoeditor.newjeepphoto;

/**
 * The images of the "Bulet" assets folder; a tap calls PA_ButelSticker.setSticker.
 */
public class PA_BuletAdapter extends PA_StickerAdapter {
	public PA_BuletAdapter(PA_ButelSticker screen, String[] names) {
		super(screen, "Bulet", names, screen::setSticker);
	}
}

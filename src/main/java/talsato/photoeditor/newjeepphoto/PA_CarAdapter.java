/*
 * Ties the shared sticker adapter to the "Car" asset folder and PA_CarSticker.setSticker.
 */
package talsato.photoeditor.newjeepphoto;

/**
 * The images of the "Car" assets folder; a tap calls PA_CarSticker.setSticker.
 */
public class PA_CarAdapter extends PA_StickerAdapter {
	public PA_CarAdapter(PA_CarSticker screen, String[] names) {
		super(screen, "Car", names, screen::setSticker);
	}
}

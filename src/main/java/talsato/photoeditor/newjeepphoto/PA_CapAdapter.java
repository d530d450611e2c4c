/*
 * Ties the shared sticker adapter to the "Cap" asset folder and PA_CapSticker.setSticker.
 */
package talsato.photoeditor.newjeepphoto;

/**
 * The images of the "Cap" assets folder; a tap calls PA_CapSticker.setSticker.
 */
public class PA_CapAdapter extends PA_StickerAdapter {
	public PA_CapAdapter(PA_CapSticker screen, String[] names) {
		super(screen, "Cap", names, screen::setSticker);
	}
}

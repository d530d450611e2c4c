/*
 * Ties the shared sticker adapter to the "Flower" asset folder and PA_FlowerSticker.setSticker.
 */
package talsato.photoeditor.newjeepphoto;

/**
 * The images of the "Flower" assets folder; a tap calls PA_FlowerSticker.setSticker.
 */
public class PA_FlowerAdapter extends PA_StickerAdapter {
	public PA_FlowerAdapter(PA_FlowerSticker screen, String[] names) {
		super(screen, "Flower", names, screen::setSticker);
	}
}

/*
 * Ties the shared sticker adapter to the "Bike" asset folder and PA_BikeSticker.setSticker.
 */
package talsato.photoeditor.newjeepphoto;

/**
 * The images of the "Bike" assets folder; a tap calls PA_BikeSticker.setSticker.
 */
public class PA_CakeAdapter extends PA_StickerAdapter {
	public PA_CakeAdapter(PA_BikeSticker screen, String[] names) {
		super(screen, "Bike", names, screen::setSticker);
	}
}

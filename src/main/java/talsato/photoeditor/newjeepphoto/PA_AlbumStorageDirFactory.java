/*
 * Declares one abstract method that maps an album name to a File directory.
 */
package talsato.photoeditor.newjeepphoto;

import java.io.File;

abstract class PA_AlbumStorageDirFactory {
	public abstract File getAlbumStorageDir(String albumName);
}

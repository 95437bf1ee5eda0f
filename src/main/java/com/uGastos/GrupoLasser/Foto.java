package com.uGastos.GrupoLasser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A photo stored as an image file.
 */
public class Foto {

    private String _path;


    public Foto(String path)
    {
        this._path=path;
    }

    // Decodes the file each time; null when it can't be read as an image.
    public Bitmap getBitmap() {
        return BitmapFactory.decodeFile(_path);
    }
}

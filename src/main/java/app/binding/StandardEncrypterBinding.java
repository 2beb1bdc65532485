package app.binding;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;
import com.garlato.snipbackai.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

import crypto.DataCipher;
import engine.CipherKeys;
import model.Registry;
import net.lingala.zip4j.exception.ZipException;

public final class StandardEncrypterBinding implements ViewBinding, DataCipher {
    // Selects which role this instance plays and how primary and secondary are used
    public final int kind;
    public Object secondary;
    public Object primary;

    public StandardEncrypterBinding(View view, View view2, int kind) {
        this.kind = kind;
        primary = view;
        secondary = view2;
    }

    public StandardEncrypterBinding(ConstraintLayout constraintLayout, ImageView imageView) {
        this.kind = 1;
        this.secondary = constraintLayout;
        this.primary = imageView;
    }

    public StandardEncrypterBinding(Context context) {
        this.kind = 5;
        this.secondary = "";
        this.primary = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public StandardEncrypterBinding(char[] password, long checkValue, boolean passwordFlag) throws ZipException {
        this.kind = 6;
        CipherKeys cipherKeys = new CipherKeys();
        this.primary = cipherKeys;
        if (password == null || password.length <= 0) {
            throw new ZipException("input password is null or empty, cannot initialize standard encrypter");
        }
        cipherKeys.initKeys(password, passwordFlag);
        byte[] header = new byte[12];
        Random random = new SecureRandom();
        for (int i = 0; i < 12; ++i) {
            header[i] = (byte)this.encryptByte((byte)random.nextInt(256));
        }
        this.secondary = header;
        ((CipherKeys)this.primary).initKeys(password, passwordFlag);
        byte[] headerBytes = (byte[])this.secondary;
        // The last two header bytes carry the upper bytes of the check value
        headerBytes[11] = (byte)(checkValue >>> 24);
        headerBytes[10] = (byte)(checkValue >>> 16);
        this.encryptData(headerBytes, 0, headerBytes.length);
    }

    public static StandardEncrypterBinding bind(View view) {
        CheckedTextView itemName = (CheckedTextView) ViewBindings.findChildViewById(view, R.id.txt_itemname);
        if (itemName == null) {
            String resourceName = view.getResources().getResourceName(R.id.txt_itemname);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new StandardEncrypterBinding((ConstraintLayout)view, itemName, 4);
    }

    // Encrypts one byte with the current key stream, then advances the keys with the plain byte
    public final byte encryptByte(byte value) {
        CipherKeys cipherKeys = (CipherKeys)this.primary;
        int temp = cipherKeys.keys[2] | 2;
        cipherKeys.updateKeys(value);
        return (byte)((byte)(temp * (temp ^ 1) >>> 8) & 0xFF ^ value);
    }

    public final ConstraintLayout getRootLayout() {
        switch(this.kind) {
            case 3: {
                return (ConstraintLayout)this.primary;
            }
            case 1: {
                return (ConstraintLayout)this.secondary;
            }
        }
        return (ConstraintLayout)this.primary;
    }

    public final void saveZoomLevels(Object object) {
        String string = new Gson().toJson(object);
        ((SharedPreferences)this.primary).edit().putString("zoomLevelMap", string).apply();
    }

    @Override
    public final View getRoot() {
        switch(this.kind) {
            case 2: {
                return (TextView)this.primary;
            }
            case 0: {
                return (ImageView)this.primary;
            }
        }
        return this.getRootLayout();
    }

    public StandardEncrypterBinding() {
        this.kind = 7;
        this.primary = new ArrayList();
        this.secondary = new Registry();
    }

    @Override
    public final int encryptData(byte[] data, int start, int length) throws ZipException {
        if (length < 0) {
            throw new ZipException("invalid length specified to decrpyt data");
        }
        for (int i = start; i < start + length; ++i) {
            data[i] = (byte)this.encryptByte(data[i]);
        }
        return length;
    }
}

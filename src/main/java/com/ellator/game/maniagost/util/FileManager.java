/*
 * Saves and loads app data as files in one private app directory: Java-serialized objects, PNG
 * bitmaps and subfolders. Initialize sets the static dirPath, and every other method builds its
 * path from it, so Initialize must run before any of them. Each save method writes over the named
 * file's contents, except BitmapFileSave when told not to overwrite. The bitmap methods add a
 * ".png" suffix in the same way, so saving and loading the same name reach the same file. The load
 * methods return null when the file cannot be read.
 */
package com.ellator.game.maniagost.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ellator.game.maniagost.Applet;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileManager {
	
	static public File			dirPath = null;
	static public void Initialize(){
		// getDir returns the app's private directory with this package name, creating it if it
		// does not exist yet.
		dirPath	= Applet.mainApp.getDir( Applet.mainApp.getApplicationContext().getPackageName(), Context.MODE_PRIVATE );
	}
	
	
	static public boolean ObjectFileSave(Object loadObj, String fileName) {
		if( loadObj == null )					return false;
		// Names shorter than two characters are refused, so "a" returns false and nothing is
		// written.
		if( fileName == null || fileName.length() < 2 )	return false;

		File file	=	new File( dirPath + "/" + fileName );
		
		ObjectOutputStream oos	= null;
		FileOutputStream fos	= null;
		try {
			fos 	= new FileOutputStream(file);
			oos		= new ObjectOutputStream(new BufferedOutputStream(fos));
			// writeObject needs loadObj and every object it references to be Serializable; if one
			// is not, the exception is caught and printed here.
			oos.writeObject(loadObj);			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				
				// oos is closed first so that its BufferedOutputStream flushes its bytes into fos
				// while fos is still open.
				if (oos != null)	oos.close();
				if (fos != null)	fos.close();
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return (true);
	}
	
	static public Object ObjectFileLoad(String fileName) {
		if( fileName== null || fileName.length() < 2 )	return false;

		File file		=	new File(dirPath + "/" + fileName);
		if (file.canRead() == false) return null;
		
		Object obj		= null;
		ObjectInputStream ois = null;
		FileInputStream fis	= null;
		
		try {
			fis = new FileInputStream(file);
			ois = new ObjectInputStream(fis);
			obj = ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (ois != null)	ois.close();
				if (fis != null)	fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return (obj);
	}
	
	static public boolean BitmapFileSave(Bitmap loadBitmap, String fileName, boolean flgNotOver){
		if( loadBitmap == null )				return false;
		if( fileName == null || fileName.length() < 2 )	return false;
		
		File file;
		// The suffix check looks for ".png" anywhere in the name: "shot" becomes "shot.png", while
		// "a.png.bak" is used as it is.
		if( fileName.indexOf(".png") < 0 ) {
			file = new File( dirPath + "/" + fileName + ".png" );			
		} else {
			file = new File( dirPath + "/" + fileName );
		}
		
		// 기존 파일 덮어쓰지 않기
		if( flgNotOver && file.exists() )
		{
			return false;
		}
		
		FileOutputStream out = null;
		
		try {
 
			out	= new FileOutputStream(file);
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			loadBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
 
		} catch (Exception e) {
 
			e.toString();
 
		} finally {
			
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return(true);
	}
	
	static public Bitmap BitmapFileLoad(String fileName){
		if( fileName == null || fileName.length() < 2 )	return null;
		
		File file;
		if( fileName.indexOf(".png") < 0 )	{
			file	= new File( dirPath + "/" + fileName + ".png" );
		} else {
			file	= new File( dirPath + "/" + fileName );
		}
		
		// A missing or unreadable file gives null here; decodeFile also returns null for data it
		// cannot decode.
		if( !file.canRead() ) return(null);
		
		Bitmap renewBmp = null;
		
		try {
			//뉴비트맵을 넣자.
			renewBmp = BitmapFactory.decodeFile( file.getPath() );
		} catch(Exception e) {
		}
		
		return(renewBmp);
	}
	
	static public boolean	CheckAndMakeFolder( String folderName ) {
		// folderName is taken relative to dirPath. mkdir makes only one level, so a nested name
		// whose parent folder is missing fails, and the method returns false.
		File refFile = new File( dirPath, folderName );
		if( !refFile.exists() ) {
			refFile.mkdir();
			// 만들어진 후에 다시 체크
			return( refFile.exists() );
		} else {
			return( true );
		}
	}
}

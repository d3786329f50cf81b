/*
 * Helpers for the app's files directory. createDirectoryAtPath removes the files-directory prefix
 * from a path, splits the rest on "/", and creates each missing directory in turn from the files
 * directory down. For example, filesDir + "/a/b" yields files/a and then files/a/b.
 * isFileExsitsWithPath reports whether anything exists at a path.
 */
package com.solmerel.file.mediator;

import com.base.instance.BaseInstance;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreateFileMediator {
	
	public static void createDirectoryAtPath(String currentPath)
	{	
		BaseInstance.sharedInstance();
		String appPath = BaseInstance.app.getFilesDir().getAbsolutePath().toString()+File.separator;
		String arrayFolderPath = currentPath.replace(appPath, "");
		
		ArrayList<File> createFiles = new ArrayList<File>();
		
		BaseInstance.sharedInstance();
		File filesDir = new File(BaseInstance.app.getFilesDir().getAbsoluteFile().toString());
		createFiles.add(filesDir);
		
		List<String> dirs = new ArrayList<String>(Arrays.asList(arrayFolderPath.split("/")));
		
		for(int i=0;i<dirs.size();i++)
		{
			File dir = createFiles.get(createFiles.size()-1);
			String subDir = dirs.get(i);
			File subFile = new File(dir, subDir);
			createFiles.add(subFile);
		}
		
		for (int i=0;i<createFiles.size();i++)
		{
			if(!createFiles.get(i).exists())
			{
				createFiles.get(i).mkdirs();
			}

		}
	}
	
	public static boolean isFileExsitsWithPath(String pathToFile)
	{
		 File file = new File(pathToFile);
		 if(file.exists() == true || file.isDirectory() == true)
		 {
				return true;
		 }
		 
		 return false;
	}

}

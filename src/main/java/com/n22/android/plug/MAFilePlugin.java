/*
 * Deletes a file or directory named by "filePath" in the argument map, then removes the matching
 * record from the signature API held in MABjCaPlugin.api. The path is acted on only if its
 * canonical form lies under Path.getRootPath(); otherwise error code 1 is returned and nothing is
 * deleted.
 */
package com.n22.android.plug;

import android.content.Context;

import cn.org.bjca.anysign.android.R3.api.SignatureAPI;

import com.n22.android.util.FileUtil;
import com.n22.android.util.JsonUtil;
import com.n22.android.util.Path;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.apache.cordova.CallbackContext;

public class MAFilePlugin {
	//删除具体的文件
	 	private void deleteFileWithDic(CallbackContext cc,Context context,String st){
	 		Map<String,Object> map=(Map<String,Object>) JsonUtil.jsonToObject(st, Map.class);
	 		String filepath=(String) map.get("filePath"); 
	 		SignatureAPI api = MABjCaPlugin.api;
	 		// Every "file:" occurrence is removed, so a file-URI style path becomes a plain local
	 		// path.
	 		String localPath = filepath.replaceAll("file:", "");
	 		if(!isUnderRootPath(localPath)){
	 			cc.error(1);
	 			return;
	 		}
	 		 FileUtil.deleteDirs(localPath);
         	 String[] paths = filepath.split("/");
             // Success is reported before the signature record is deleted.
             cc.success(0);
             if(paths!=null){
            	 // The record number is the first three characters of the last path segment, so
            	 // ".../012_05.jpg" gives 12.
            	 api.deleteData(Integer.valueOf(paths[paths.length-1].substring(0, 3)));
             }
	 	}

	 	private static boolean isUnderRootPath(String path){
	 		try {
	 			String base = new File(Path.getRootPath()).getCanonicalPath();
	 			String target = new File(path).getCanonicalPath();
	 			// The base gets a trailing separator, so a sibling such as "/root2" does not pass
	 			// as being under "/root". Canonical paths also resolve ".." and symbolic links
	 			// first.
	 			return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
	 		} catch (IOException e) {
	 			// A path that cannot be resolved counts as outside the root.
	 			return false;
	 		}
	 	}
}

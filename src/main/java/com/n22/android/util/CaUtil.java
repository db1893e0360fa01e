/*
 * Builds and drives objects of the AnySign signing library used by a Cordova app. initApi creates
 * a SignatureAPI that carries a single template, and createSignatureObj, create38SigntrueObj and
 * createPhotoObj build the handwritten-signature, mass-text and photo configurations. openCADialog
 * and openPhoto then ask an already configured SignatureAPI to show an input dialog or take a
 * picture. Every checked library exception listed here is caught and printed rather than rethrown,
 * so callers get back whatever was built so far, possibly null, and get no error signal. isPad
 * separately classifies the device by its physical screen diagonal.
 */
package com.n22.android.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import cn.org.bjca.anysign.android.R3.api.BatchSignatureObj;
import cn.org.bjca.anysign.android.R3.api.MassInputType;
import cn.org.bjca.anysign.android.R3.api.PhotoObj;
import cn.org.bjca.anysign.android.R3.api.SignRule;
import cn.org.bjca.anysign.android.R3.api.SignRule.KWRule;
import cn.org.bjca.anysign.android.R3.api.SignRule.KWRule.SigAlignMethod;
import cn.org.bjca.anysign.android.R3.api.SignatureAPI;
import cn.org.bjca.anysign.android.R3.api.Signer;
import cn.org.bjca.anysign.android.R3.api.Template;
import cn.org.bjca.anysign.android.R3.api.TemplateList;
import cn.org.bjca.anysign.android.R3.api.exceptions.ApiNotInitializedException;
import cn.org.bjca.anysign.android.R3.api.exceptions.BadFormatException;
import cn.org.bjca.anysign.android.R3.api.exceptions.ConfigNotFoundException;
import cn.org.bjca.anysign.android.R3.api.exceptions.DataFormErrorException;
import cn.org.bjca.anysign.android.R3.api.exceptions.DocumentNotSpecifiedException;
import cn.org.bjca.anysign.android.R3.api.exceptions.WrongContextIdException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.cordova.CallbackContext;

public class CaUtil {
	/**
	 * Both createPhotoObj overloads apply the preview size and QUALITY, but only the default-size
	 * overload applies HEIGHTPX and WIDTHPX.
	 */
	public static final int PREVIEWHEIGHTPX = 1280;
	public static final int PREVIEWWIDTHPX = 1960;
	public static final int HEIGHTPX = 375;
	public static final int WIDTHPX = 500;
	public static final int QUALITY = 100;
	public static final String key = "YOUR_APP_KEY";
	/**
	 * These are the values meant for the align parameter of createSignatureObj, where any value
	 * other than BOTTOM places the signature to the right of the keyword.
	 */
	public static final int RIGHT = 10, BOTTOM = 11;
	/**
	 * The four-argument initApi turns this XML into template bytes.
	 */
	public static final String S = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
		+ "<REQUEST><APPLICANT>aa</APPLICANT >"
			+ "<POLICYNO>bb</POLICYNO>"
			+ "</REQUEST>";
	
	/**
	 * 实例化CAAPI
	 * @param template_type
	 * @param context
	 * @param bTemplate
	 * @param template_serial
	 * @param templateId
	 * @return
	 */
	public static SignatureAPI initApi(int template_type,Context context, byte[] bTemplate ,
            String template_serial,String templateId) {
    	SignatureAPI mSignAPI;
    	// The API is created outside the try so that it is still returned when template setup
    	// throws, in which case it carries no templates.
    	mSignAPI = new SignatureAPI(context, null, key);
		try {

			Template template = new Template(template_type,bTemplate ,template_serial,templateId);
	        TemplateList templateList = new TemplateList();
	        
	        templateList.addTemplate( template );
	        
			mSignAPI.setTemplates(templateList);

		} catch (WrongContextIdException e) {
			e.printStackTrace();
		} catch (DataFormErrorException e) {
			e.printStackTrace();
		}catch (RuntimeException re) {
			re.printStackTrace();
		}
		return mSignAPI;

    }
	
	/**
	 * 实例化CAAPI
	 * @param template_type
	 * @param context
	 * @param template_serial
	 * @param templateId
	 * @return
	 */
	public static SignatureAPI initApi(int template_type,Context context, String template_serial,String templateId) {
    	SignatureAPI mSignAPI;
    	// The key is passed as a literal with the same text as the key constant rather than by
    	// referencing it.
    	mSignAPI = new SignatureAPI(context, null, "YOUR_APP_KEY");
		// 读取模板数据
    	InputStream inputSt;
        byte [] bTemplate;

        try {
          // A ByteArrayInputStream reports its whole remaining length from available(), so the
          // single read fills bTemplate with every byte of S, encoded in the platform default
          // charset.
          inputSt=new ByteArrayInputStream(S.getBytes());
            bTemplate = new byte[inputSt.available()];
            inputSt.read(bTemplate);
		Template template = new Template(template_type,bTemplate ,template_serial,templateId);
        TemplateList templateList = new TemplateList();

        templateList.addTemplate( template );

		mSignAPI.setTemplates(templateList);

	} catch (WrongContextIdException e) {
		e.printStackTrace();
	} catch (DataFormErrorException e) {
		e.printStackTrace();
	}catch (RuntimeException re) {
		re.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	}
	return mSignAPI;

    }
	public static BatchSignatureObj createSignatureObj(int data_type,boolean nessesary,String name,String idNo,String keyWord){
		// Keyword signatures default to the right of the keyword.
		return createSignatureObj(data_type, nessesary, name, idNo, keyWord, RIGHT);
	}
	// 单人手写
	public static BatchSignatureObj createSignatureObj(int data_type,boolean nessesary,String name,String idNo,String keyWord, int align){
		ArrayList<SignRule> ruleList = new ArrayList<SignRule>();
		SignRule rule = SignRule.getInstance(SignRule.SignRuleType.TYPE_KEY_WORD);				
        // Only align == BOTTOM selects below_keyword; RIGHT or any other number falls through to
        // to_right_of_keyword.
        rule.setKWRule(new SignRule.KWRule(keyWord, align == BOTTOM ? SigAlignMethod.below_keyword : SigAlignMethod.to_right_of_keyword, 51, 0, 1));
        ruleList.add(rule);
        // For the keyword 投保人签名 a second rule is added with the same keyword and alignment,
        // differing only in the third argument (1 instead of 51), so that keyword yields two rules
        // while others yield one; a null keyWord throws NullPointerException here, which is not
        // caught.
        if(keyWord.equals("投保人签名")){
        	rule = SignRule.getInstance(SignRule.SignRuleType.TYPE_KEY_WORD);				
        	rule.setKWRule(new SignRule.KWRule(keyWord, align == BOTTOM ? SigAlignMethod.below_keyword : SigAlignMethod.to_right_of_keyword, 1, 0, 1));
            ruleList.add(rule);
        }
        BatchSignatureObj batchSignatureObj = null;
        try {
        	// The dialog title is 请 + name + 签名, and name.length() is the last argument, e.g. a
        	// three-character name passes 3; a null name throws an uncaught NullPointerException.
        	batchSignatureObj = new BatchSignatureObj(data_type,ruleList, "请"+name+"签名", 1, name.length());
        	batchSignatureObj.nessesary = nessesary;
        	batchSignatureObj.IsTSS=false;
        	batchSignatureObj.Signer = new Signer(name, idNo);
		} catch (BadFormatException e) {
			e.printStackTrace();
		}
        // Null when the constructor threw BadFormatException, so callers must check before use.
        return batchSignatureObj;
	}
	
	/**
	 * The caller chooses the stored photo size, while the preview size and quality stay fixed.
	 */
	public static PhotoObj createPhotoObj(int data_type,boolean putca,boolean nessesary,int heightPx,int widthPx){
		PhotoObj photoObjBen = new PhotoObj(data_type, putca);
        photoObjBen.nessesary = nessesary;
        photoObjBen.heightPx = heightPx;   //高度和宽度决定照片大小
        photoObjBen.widthPx = widthPx;
        photoObjBen.previewHeightPx = CaUtil.PREVIEWHEIGHTPX;
        photoObjBen.previewWidthPx = CaUtil.PREVIEWWIDTHPX;
        photoObjBen.quality = CaUtil.QUALITY;
        return photoObjBen;
	}
	
	// 默认图片的大小
	public static PhotoObj createPhotoObj(int data_type,boolean putca,boolean nessesary){
		PhotoObj photoObjBen = new PhotoObj(data_type, putca);
        photoObjBen.nessesary = nessesary;
        photoObjBen.heightPx = CaUtil.HEIGHTPX;   //高度和宽度决定照片大小
        photoObjBen.widthPx = CaUtil.WIDTHPX;
        photoObjBen.previewHeightPx = CaUtil.PREVIEWHEIGHTPX;
        photoObjBen.previewWidthPx = CaUtil.PREVIEWWIDTHPX;
        photoObjBen.quality = CaUtil.QUALITY;
        return photoObjBen;
	}

	
	/**
	 * 38签
	 * @param context
	 * @param data_type
	 * @param keyword
	 * @param nessesary
	 * @param value
	 * @param name
	 * @param idNo
	 * @return
	 */
	public static BatchSignatureObj create38SigntrueObj(Context context, int data_type ,String keyword,boolean nessesary,String value,String name,String idNo){
		ArrayList<SignRule> signRuleList = new ArrayList<SignRule>();
		SignRule signRule = SignRule.getInstance(SignRule.SignRuleType.TYPE_KEY_WORD);
		// Only one rule is built here, always placed below the keyword.
		KWRule kw = new SignRule.KWRule(keyword, SigAlignMethod.below_keyword,  0);
		signRule.setKWRule(kw);
		signRuleList.add(signRule);
		BatchSignatureObj signatureObj = null;
		try {
			// The value text goes to the library as the content of the mass input dialog.
			signatureObj = new BatchSignatureObj(data_type, signRuleList, value);
			 signatureObj.mass_dlg_type = MassInputType.Normal;
			 signatureObj.nessesary = nessesary;
			 // 设置文字信息大小
			 signatureObj.mass_words_in_single_line = 21;   // 一行多少字
			signatureObj.mass_word_height = 53; // 字号高度 px			
			 signatureObj.mass_word_width = 53; // 字号宽度 px			
			 
			String tempName=name,tempIdNo=idNo;
			// Whatever CheckUtil.isEmpty treats as empty is replaced, the name by 无代理人 and the
			// idNo by 123, so Signer always receives non-empty strings.
			if(CheckUtil.isEmpty(name)){
				 tempName="无代理人";
			}
			if(CheckUtil.isEmpty(idNo)){
				 tempIdNo="123";
			}
			signatureObj.Signer =  new Signer(tempName,tempIdNo);			 
			 
		} catch (BadFormatException e) {
			e.printStackTrace();
		}
		return signatureObj;
	}
	/** 
    * 判断是不是平板 
    * @param context 上下文 
    * @return true:平板,false:手机 
    */  
    public static boolean isPad(Context context) {  
        WindowManager wm = (WindowManager) context  
                .getSystemService(Context.WINDOW_SERVICE);  
        Display display = wm.getDefaultDisplay();  
        // 屏幕宽度  
        float screenWidth = display.getWidth();  
        // 屏幕高度  
        float screenHeight = display.getHeight();  
        DisplayMetrics dm = new DisplayMetrics();  
        display.getMetrics(dm);  
        // Dividing pixels by dots per inch gives each side in inches; e.g. 1080 × 1920 px at 440
        // dpi gives about 2.45 and 4.36 inches, whose squares sum to about 25.07.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);  
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);  
        // 屏幕尺寸  
        double screenInches = Math.sqrt(x + y);  
        // 不小于6英寸则为Pad  
        if (screenInches >= 6.0) {  
        	
            return true;  
        }  
        return false;  
    }
    
    /**
     * 集客
     * @param callbackContext
     * @param mSignAPI
     * @param loginType
     */
    public static void openCADialog(final CallbackContext callbackContext,
            final SignatureAPI	mSignAPI,int loginType
            ) {
    	
    	try {  
    		 // The loginType selects the dialog to show; any of the five listed exceptions is only
    		 // printed, so a failure leaves the caller without any notice.
    		 mSignAPI.showInputDialog(loginType);  		
    	} catch (ConfigNotFoundException e) {  
    		e.printStackTrace();  
    	} catch (BadFormatException e) {  
    		e.printStackTrace();  
    	} catch (ApiNotInitializedException e) {  
    		e.printStackTrace();  
    	} catch (WrongContextIdException e) {  
    		e.printStackTrace();  
    	} catch (DocumentNotSpecifiedException e) {  
    		e.printStackTrace();  
    	}  
    }
    
    /**
     * 拍照
     * @param mSignAPI
     * @param photoObjId
     */
    public static void openPhoto(SignatureAPI	mSignAPI,int photoObjId){
    	try {
			// photoObjId is expected to match a photo object already registered with mSignAPI;
			// failures are only printed.
			mSignAPI.takePicture(photoObjId);
		} catch (BadFormatException e) {
			e.printStackTrace();
		} catch (WrongContextIdException e) {
			e.printStackTrace();
		} catch (ApiNotInitializedException e) {
			e.printStackTrace();
		}
    }
}

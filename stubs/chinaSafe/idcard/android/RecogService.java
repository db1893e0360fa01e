/*
 * Stand-in for the vendor's recognition SDK, which no registry serves (see README, stubs/).
 */
package chinaSafe.idcard.android;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.IBinder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * No recognition engine is served, so this reads the card's text from a QR code in the picture:
 * its payload is the card's "label:value" parts, separated by commas, in the card's field order.
 * The fields come back between a first entry (the card type) and a last one (the picture's path).
 */
public class RecogService extends Service {
	public static int nMainID;
	public static boolean isRecogByPath;

	@Override
	public IBinder onBind(Intent intent) {
		return new recogBinder();
	}

	public class recogBinder extends Binder {

		public ResultMessage getRecogResult(RecogParameterMessage rpm) {
			ResultMessage result = new ResultMessage();
			Bitmap bitmap = BitmapFactory.decodeFile(rpm.lpFileName);
			if (bitmap == null) {
				result.ReturnLoadImageToMemory = 1;
				return result;
			}
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			int[] pixels = new int[width * height];
			bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
			Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
			hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
			String text;
			try {
				text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
						new RGBLuminanceSource(width, height, pixels))), hints).getText();
			} catch (ReaderException e) {
				result.ReturnRecogIDCard = -6;
				return result;
			}
			String[] parts = text.split(",");
			result.GetFieldName = new String[parts.length + 2];
			result.GetRecogResult = new String[parts.length + 2];
			result.GetFieldName[0] = "type";
			result.GetRecogResult[0] = String.valueOf(rpm.nMainID);
			for (int i = 0; i < parts.length; i++) {
				String[] field = parts[i].split(":", 2);
				result.GetFieldName[i + 1] = field[0];
				result.GetRecogResult[i + 1] = field.length > 1 ? field[1] : "";
			}
			result.GetFieldName[parts.length + 1] = "path";
			result.GetRecogResult[parts.length + 1] = rpm.lpFileName;
			result.ReturnRecogIDCard = 1;
			return result;
		}
	}
}

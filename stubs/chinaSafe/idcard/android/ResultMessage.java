/*
 * Stand-in for the vendor's recognition SDK, which no registry serves (see README, stubs/).
 */
package chinaSafe.idcard.android;

/**
 * Return codes are 0 when that step went well; ReturnRecogIDCard is positive on success.
 */
public class ResultMessage {
	public int ReturnAuthority;
	public int ReturnInitIDCard;
	public int ReturnLoadImageToMemory;
	public int ReturnRecogIDCard;
	public String[] GetFieldName;
	public String[] GetRecogResult;
}

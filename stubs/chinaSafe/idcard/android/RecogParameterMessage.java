/*
 * Stand-in for the vendor's recognition SDK, which no registry serves (see README, stubs/).
 */
package chinaSafe.idcard.android;

/**
 * What to recognize: the stand-in reads lpFileName and nMainID, the rest is kept as given.
 */
public class RecogParameterMessage {
	public int nTypeLoadImageToMemory;
	public int nMainID;
	public int[] nSubID;
	public boolean GetSubID;
	public boolean GetVersionInfo;
	public String logo;
	public String userdata;
	public String sn;
	public String authfile;
	public boolean isCut;
	public int triggertype;
	public String devcode;
	public int nProcessType;
	public int nSetType;
	public String lpFileName;
	public boolean isSaveCut;
	public boolean isAutoClassify;
	public boolean isOnlyClassIDCard;
}

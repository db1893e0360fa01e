/*
 * Stand-in for the vendor's signing SDK, which no registry serves (see README, stubs/).
 */
package cn.org.bjca.anysign.android.R3.api;

import cn.org.bjca.anysign.android.R3.api.exceptions.BadFormatException;

import java.util.List;

/**
 * A signature to be drawn under a context id; text is the prompt the signer sees (for a mass
 * input, the text to copy by hand).
 */
public class BatchSignatureObj {
	public boolean nessesary;
	public boolean IsTSS;
	public Signer Signer;
	public MassInputType mass_dlg_type;
	public int mass_words_in_single_line;
	public int mass_word_height;
	public int mass_word_width;

	final int contextId;
	final List<SignRule> rules;
	final String text;

	public BatchSignatureObj(int contextId, List<SignRule> rules, String text, int signerType, int wordCount) throws BadFormatException {
		this(contextId, rules, text);
	}

	public BatchSignatureObj(int contextId, List<SignRule> rules, String text) throws BadFormatException {
		this.contextId = contextId;
		this.rules = rules;
		this.text = text;
	}
}

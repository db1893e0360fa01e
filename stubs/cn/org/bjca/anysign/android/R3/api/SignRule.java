/*
 * Stand-in for the vendor's signing SDK, which no registry serves (see README, stubs/).
 */
package cn.org.bjca.anysign.android.R3.api;

/**
 * Where a signature goes in the document: next to a keyword.
 */
public class SignRule {
	public enum SignRuleType {
		TYPE_KEY_WORD
	}

	final SignRuleType type;
	KWRule kwRule;

	private SignRule(SignRuleType type) {
		this.type = type;
	}

	public static SignRule getInstance(SignRuleType type) {
		return new SignRule(type);
	}

	public void setKWRule(KWRule kwRule) {
		this.kwRule = kwRule;
	}

	public static class KWRule {
		public enum SigAlignMethod {
			below_keyword, to_right_of_keyword
		}

		final String keyword;
		final SigAlignMethod alignMethod;
		final int offset;
		final int pageNo;
		final int keywordIndex;

		public KWRule(String keyword, SigAlignMethod alignMethod, int offset, int pageNo, int keywordIndex) {
			this.keyword = keyword;
			this.alignMethod = alignMethod;
			this.offset = offset;
			this.pageNo = pageNo;
			this.keywordIndex = keywordIndex;
		}

		public KWRule(String keyword, SigAlignMethod alignMethod, int offset) {
			this(keyword, alignMethod, offset, 0, 1);
		}
	}
}

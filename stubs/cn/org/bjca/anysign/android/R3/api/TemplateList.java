/*
 * Stand-in for the vendor's signing SDK, which no registry serves (see README, stubs/).
 */
package cn.org.bjca.anysign.android.R3.api;

import java.util.ArrayList;
import java.util.List;

public class TemplateList {
	final List<Template> templates = new ArrayList<Template>();

	public void addTemplate(Template template) {
		templates.add(template);
	}
}

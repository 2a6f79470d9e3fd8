/*
 * Base for add-ons that act for one Operator, which subclasses reach through the field.
 */
package org.evnovik.greenfoot.extensions;

import org.evnovik.greenfoot.core.Operator;

public class Extension {
	protected Operator operator;
	public Extension(Operator operator) {
		this.operator = operator;
	}
	
	public Operator getOperator() {
		return operator;
	}
}

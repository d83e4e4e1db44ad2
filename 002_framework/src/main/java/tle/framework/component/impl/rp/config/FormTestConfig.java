package tle.framework.component.impl.rp.config;

/**
 * 設定ファイルRPConfig.xmlに記載される、フォームテスト用の設定を表すクラスです。
 */
public class FormTestConfig {

	/**
	 * Every field stays null until it is set.
	 */
	private String parameterName;
	private String validatorName;
	private String constraint;
	/**
	 * The field, getter and setter all use the spelling errrorMessage. Renaming only one of them
	 * breaks bean-property lookup by name.
	 */
	private String errrorMessage;


	/**
	 * The no-argument constructor leaves all four values null, so each must be set through its
	 * setter.
	 */
	public FormTestConfig(){}
	public FormTestConfig(String parameterName, String validatorName, String constraint, String errrorMessage){
		this.parameterName = parameterName;
		this.validatorName = validatorName;
		this.constraint = constraint;
		this.errrorMessage = errrorMessage;

	}

	/**
	 * constraint を返します。
	 * @return constraint
	 */
	public String getConstraint() {
		return constraint;
	}
	/**
	 * constraint を設定します。
	 * @param constraint constraint
	 */
	public void setConstraint(String constraint) {
		this.constraint = constraint;
	}
	/**
	 * errrorMessage を返します。
	 * @return errrorMessage
	 */
	public String getErrrorMessage() {
		return errrorMessage;
	}
	/**
	 * errrorMessage を設定します。
	 * @param errrorMessage errrorMessage
	 */
	public void setErrrorMessage(String errrorMessage) {
		this.errrorMessage = errrorMessage;
	}
	/**
	 * parameterName を返します。
	 * @return parameterName
	 */
	public String getParameterName() {
		return parameterName;
	}
	/**
	 * parameterName を設定します。
	 * @param parameterName parameterName
	 */
	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}
	/**
	 * validatorName を返します。
	 * @return validatorName
	 */
	public String getValidatorName() {
		return validatorName;
	}
	/**
	 * validatorName を設定します。
	 * @param validatorName validatorName
	 */
	public void setValidatorName(String validatorName) {
		this.validatorName = validatorName;
	}
}

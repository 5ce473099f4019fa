/*
 * Declares an empty public class that holds no fields and defines no methods.
 */
package com.mibetra.crm.bean.office.target;

public class TargetBean {

}

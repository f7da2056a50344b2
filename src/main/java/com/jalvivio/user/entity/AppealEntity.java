/*
 * Empty entity type with no fields or methods.
 */
package com.jalvivio.user.entity;

public class AppealEntity {

}

/*
 * Declares an empty class with no fields or methods.
 */
package com.milevio.user.entity;

public class TreatyEntity {
}

package com.milevio.user.entity;

/**
 * Has no fields, so an instance carries no data.
 */
public class AppealEntity {

}

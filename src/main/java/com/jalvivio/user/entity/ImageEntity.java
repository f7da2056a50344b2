package com.jalvivio.user.entity;

/**
 * Answer to an avatar upload; the app reads nothing from it.
 */
public class ImageEntity {
}

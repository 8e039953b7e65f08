package storage

/**
 * Retrofit service for the file storage endpoints, created by AuthModule on the app's Retrofit. Nothing in the app calls one
 * of its methods, so it declares none.
 */
interface StorageService

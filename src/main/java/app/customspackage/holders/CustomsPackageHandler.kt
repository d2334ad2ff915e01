package app.customspackage.holders

/**
 * The CustomsPackage rows only display data, so their handler receives no calls.
 */
interface CustomsPackageHandler

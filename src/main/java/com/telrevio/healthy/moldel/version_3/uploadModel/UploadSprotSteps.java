/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.telrevio.healthy.moldel.version_3.uploadModel;

public class UploadSprotSteps {
}

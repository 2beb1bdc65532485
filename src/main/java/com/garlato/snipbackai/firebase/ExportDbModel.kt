/*
 * Wraps a single nullable status flag that defaults to false, not null.
 */
package com.garlato.snipbackai.firebase

class ExportDbModel  (val status:Boolean?=false){

}

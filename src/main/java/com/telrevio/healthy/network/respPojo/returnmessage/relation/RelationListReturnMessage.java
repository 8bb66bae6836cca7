/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.relation;

public class RelationListReturnMessage {
}

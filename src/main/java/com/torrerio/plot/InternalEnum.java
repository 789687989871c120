/*
 * Exposes the protected enum conversion helpers of com.torrerio.data.Enum to this package through
 * static forwarders.
 */
package com.torrerio.plot;

class InternalEnum extends com.torrerio.data.Enum
{
	protected InternalEnum(int value, int ugcValue)
	{
		super(value, ugcValue);
	}

	public static int getUGCValue(com.torrerio.data.Enum enumObj)
	{
		return com.torrerio.data.Enum.internalGetUGCValue(enumObj);
	}

	public static com.torrerio.data.Enum parseUGCValue(Class objClass, int ugcValue)
	{
		return com.torrerio.data.Enum.internalParseUGCValue(objClass, ugcValue);
	}
}

/*
 * Builds node trees from a token reader, choosing by the current token id. Id 1 gives an
 * ObjectValue filled by deserializeContainer and 3 an ArrayValue filled the same way; 5 goes to
 * deserializeObjectAtName; 2 returns an empty ObjectValue without reading further; any other id
 * falls to deserializeAny. An empty input maps to NullValue.INSTANCE and a null one to Java null.
 */
package app.serialization;

import databind.DataNode;
import databind.ReadConfig;

import deser.ReadContext;

import node.ArrayValue;
import node.NodeFactory;
import node.NullValue;
import node.ObjectValue;

import parser.TokenReader;

import util.ContainerStack;

public final class ObjectDeserializer extends AbstractNodeDeserializer {
    /**
     * Shared instance targeting DataNode with a null flag.
     */
    public static final ObjectDeserializer INSTANCE = new ObjectDeserializer(DataNode.class, null);

    public ObjectDeserializer(AbstractNodeDeserializer base, boolean bool, boolean bool2) {
        super(base, bool, bool2);
    }

    public ObjectDeserializer(Class<?> vc, Boolean nuo) {
        super(vc, nuo);
    }

    @Override
    public Object getEmptyValue(ReadContext ctxt) {
        // getClass serves as a null check: a missing node factory throws NullPointerException
        // here.
        ctxt.config.nodeFactory.getClass();
        return NullValue.INSTANCE;
    }

    @Override
    public Object getNullValue(ReadContext ctxt) {
        return null;
    }

    @Override
    public databind.Deserializer withFlags(boolean bool, boolean bool2) {
        return new ObjectDeserializer(this, bool, bool2);
    }

    @Override
    public Boolean getFlag(ReadConfig feature) {
        // The stored flag is returned for every feature argument.
        return flag;
    }

    @Override
    public Object deserializeFromToken(TokenReader parser, ReadContext ctxt) {
        Object result;
        // One stack per call, shared by every nested container read below.
        ContainerStack stack = new ContainerStack();
        NodeFactory nodeFactory = ctxt.config.nodeFactory;
        int i = parser.tokenId();
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return i != 5 ? deserializeAny(parser, ctxt) : deserializeObjectAtName(parser, ctxt, nodeFactory, stack);
                }
                nodeFactory.getClass();
                ArrayValue arrayValue = new ArrayValue(nodeFactory);
                deserializeContainer(parser, ctxt, nodeFactory, stack, arrayValue);
                return arrayValue;
            }
            nodeFactory.getClass();
            result = new ObjectValue(nodeFactory);
        } else {
            nodeFactory.getClass();
            ObjectValue objectValue = new ObjectValue(nodeFactory);
            deserializeContainer(parser, ctxt, nodeFactory, stack, objectValue);
            result = objectValue;
        }
        return result;
    }
}

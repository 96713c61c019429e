/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package br.com.ralronex.orcamento.client.dto;

public class ReceitaPadraoTCEDTO {

}
